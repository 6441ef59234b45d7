package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 考试列表ViewHolder
 * Exam list ViewHolder for optimizing performance
 */
class ExamListViewHolder {
	/**
	 * Views of one item_third row, kept as its tag so recycled rows skip findViewById.
	 */
	TextView titleText;      // 标题文本 Title text
	ImageView downloadImage; // 下载状态图标 Download status icon
}
