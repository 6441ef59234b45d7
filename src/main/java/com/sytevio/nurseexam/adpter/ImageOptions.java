package com.sytevio.nurseexam.adpter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载的默认显示配置
 */
public class ImageOptions {

	/**
	 * Caches loaded images in memory and on disk.
	 */
	public static DisplayImageOptions defaultOptions() {
		return new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}
}
