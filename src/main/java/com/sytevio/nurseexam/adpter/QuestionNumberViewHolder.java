package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 题目答题卡ViewHolder
 * Question number grid ViewHolder for optimizing performance
 */
class QuestionNumberViewHolder {
	/**
	 * Views of one item_tcard row, kept as its tag so recycled rows skip findViewById.
	 */
	TextView numberText;   // 题号文本 Question number text
	ImageView judgeImage;  // 判断图标 Judge icon (correct/wrong/unanswered)
}
