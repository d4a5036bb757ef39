/*
 * Formats the current local time; a new SimpleDateFormat per call avoids sharing that
 * non-thread-safe class.
 */
package com.beltevio.zhekoulianmeng.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 日期工具 */
public class DateUtils {

	/** 当前时间，如 2015-06-01 12:30:45 */
	public static String currentDateTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}
}
