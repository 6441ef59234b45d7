/*
 * Holds the score, number and image views of one item_rank row.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

public class RankItemHolder {
	TextView score;
	TextView num;
	ImageView colorImage;
}
