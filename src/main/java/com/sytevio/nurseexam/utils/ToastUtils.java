/*
 * Shows toasts through one static Context and one static Toast. init must run first, and each show
 * cancels the previous toast before showing a new one, so messages replace rather than queue.
 */
package com.sytevio.nurseexam.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	// 定义全局变量
	private static Toast toast;
	private static Context context;

	/**
	 * 初始化，使用前必须调用
	 * @param context
	 */
	public static void init(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("传入的context参数不能为null");
		}
		ToastUtils.context = context;
	}

	/**
	 * 显示长Toast
	 * @param text
	 */
	public static void showLong(String text) {
		show(text, Toast.LENGTH_LONG);
	}

	/**
	 * 显示短Toast
	 * @param text
	 */
	public static void showShort(String text) {
		show(text, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示长短Toast相同的代码抽取出来
	 * @param text
	 * @param duration
	 */
	public static void show(String text, int duration) {
		if (context == null) {
			throw new IllegalStateException("使用前必须调用init函数初始化?");
		}
		// Both branches make a new Toast; the else branch only cancels the old one first, so it
		// does not stay on screen.
		if (toast == null) {
			toast = Toast.makeText(context, text, duration);
		} else {
			toast.cancel();// 关闭吐司显示
			toast = Toast.makeText(context, text, duration);
		}
		toast.show();//重新显示吐司
	}
}
