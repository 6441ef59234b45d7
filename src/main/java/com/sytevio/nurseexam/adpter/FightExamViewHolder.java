/*
 * Holds the two title views and the score view of an item_second2 row.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.TextView;

public class FightExamViewHolder {
	public TextView itemTitle;
	public TextView subjectTitle;
	public TextView score;
}
