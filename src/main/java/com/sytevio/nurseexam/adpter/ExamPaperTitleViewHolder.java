package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 试卷标题ViewHolder
 * Exam paper title ViewHolder for optimizing performance
 */
class ExamPaperTitleViewHolder {
	/**
	 * Views of one item_third row, kept as its tag so recycled rows skip findViewById.
	 */
	TextView titleText;       // 标题文本 Title text
	ImageView downloadImage;  // 下载状态图标 Download status icon
}
