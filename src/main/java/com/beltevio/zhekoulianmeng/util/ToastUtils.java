/*
 * Thin wrapper that builds and shows a short Toast in one call, after the null guard.
 */
package com.beltevio.zhekoulianmeng.util;

import android.content.Context;
import android.widget.Toast;

/** 短提示 */
public class ToastUtils {

	/** 没有 context 或没有文字时什么也不显示 */
	public static void showToast(Context context, String text) {
		if (context == null || text == null) {
			return;
		}
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
