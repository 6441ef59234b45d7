/*
 * Holds a grid row's icon and name views, kept in the row tag.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

class IndexViewHolder {
    ImageView icon;
    TextView name;
}
