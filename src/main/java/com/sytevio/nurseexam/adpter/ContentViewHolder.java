/*
 * Holds the question, answer and note views of one item_content row.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.TextView;

class ContentViewHolder {
	TextView textQuestion;
	TextView textAnswer;
	TextView textNote;
}
