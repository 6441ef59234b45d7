package com.sytevio.nurseexam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 第三方题库ViewHolder
 * Third-party question bank ViewHolder for optimizing performance
 */
public class ThirdBankViewHolder {
	/**
	 * Views of one item_third row, kept as its tag so recycled rows skip findViewById.
	 */
	TextView titleText;       // 标题文本 Title text
	ImageView downloadImage;  // 下载图标 Download icon
}
