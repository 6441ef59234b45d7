/*
 * Holds the title, subtitle, score and date views of an item_myrank_list row.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.TextView;

public class RankListViewHolder {
	public TextView title;
	public TextView subTitle;
	public TextView score;
	public TextView time;
}
