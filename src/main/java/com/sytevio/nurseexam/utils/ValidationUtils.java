/*
 * Checks form input against two whole-string patterns, an e-mail shape and a password of letters
 * and digits, and both checks return false on null.
 */
package com.sytevio.nurseexam.utils;

import java.util.regex.Pattern;

/**
 * 输入校验工具
 */
public class ValidationUtils {

	private static final Pattern EMAIL = Pattern
			.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

	/**
	 * Length is counted in characters, so "abc12" (5) and "abc1234567890" (13) both fail, and any
	 * symbol such as "!" fails.
	 */
	private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,12}$");

	/**
	 * 是否为邮箱格式。null is not an e-mail address.
	 */
	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}

	/**
	 * 密码必须为 6-12 位数字或字母
	 */
	public static boolean isValidPassword(String text) {
		return text != null && PASSWORD.matcher(text).matches();
	}
}
