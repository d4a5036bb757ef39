// Stand-in for Umeng analytics' MobclickAgent: the analytics service cannot be had, so nothing is recorded.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	/**
	 * Does nothing, where the real agent times and reports a session.
	 */
	public static void onResume(Context context) {
		// 不统计
	}

	public static void onPause(Context context) {
		// 不统计
	}
}
