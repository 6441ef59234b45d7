package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 模拟考试列表ViewHolder
 * Simulation exam list ViewHolder for optimizing performance
 */
class SimulationListViewHolder {
	/**
	 * Views of one item_third row, kept as its tag so recycled rows skip findViewById.
	 */
	TextView titleText;      // 标题文本 Title text
	ImageView downloadImage; // 下载状态图标 Download status icon
}
