/*
 * Holds the single title view of an item_second row.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.TextView;

class StringViewHolder {
	TextView text;
}
