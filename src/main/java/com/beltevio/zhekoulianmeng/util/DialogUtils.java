/*
 * Builds and shows a modal alert at once; the null listener means the single button only dismisses
 * it.
 */
package com.beltevio.zhekoulianmeng.util;

import android.app.AlertDialog;
import android.content.Context;

/** 对话框工具 */
public class DialogUtils {

	/** 显示一条消息和一个确定按钮 */
	public static void showMessage(Context context, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setPositiveButton("确定", null);
		builder.create().show();
	}
}
