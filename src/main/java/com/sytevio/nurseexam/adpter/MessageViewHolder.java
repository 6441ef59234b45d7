/*
 * Holds the sender label and message text views of one row.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.TextView;

class MessageViewHolder {
    TextView name, content;

}
