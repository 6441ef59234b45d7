package com.sytevio.nurseexam.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写工具。Each file name is its own private preferences file.
 */
public class PreferenceUtils {

	/**
	 * 保存字符串
	 */
	public static void saveString(Context context, String file, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		sp.edit().putString(key, value).commit();
	}

	/**
	 * 读取字符串，未保存过时返回 null
	 */
	public static String getString(Context context, String file, String key) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		return sp.getString(key, null);
	}
}
