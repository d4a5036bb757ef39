/*
 * Two helpers sharing one Random: digit strings and a mobile number check.
 */
package com.beltevio.zhekoulianmeng.util;

import java.util.Random;
import java.util.regex.Pattern;

/** 字符串工具 */
public class StringUtils {

	/**
	 * Anchored: exactly 11 digits beginning with 1, like 12345678901.
	 */
	private static final Pattern MOBILE_PHONE = Pattern.compile("^1\\d{10}$");
	private static final Random RANDOM = new Random();

	/** 指定位数的随机数字串，可以以0开头 */
	public static String randomDigits(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			// nextInt(10) gives 0 to 9; length 0 returns an empty string.
			sb.append(RANDOM.nextInt(10));
		}
		return sb.toString();
	}

	/** 是否为11位手机号 */
	public static boolean isMobilePhone(String phone) {
		return MOBILE_PHONE.matcher(phone).matches();
	}
}
