package com.sytevio.nurseexam.utils;

import android.content.Context;

import java.io.File;

/**
 * 存储目录工具
 */
public class StorageUtils {

	/**
	 * Returns the app's private external files directory, or its internal files directory when
	 * no external storage is mounted. The directory is created if missing. No permission is
	 * needed for either.
	 */
	public static String getStorageDir(Context context) {
		File dir = context.getExternalFilesDir(null);
		if (dir == null) {
			dir = context.getFilesDir();
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}
}
