/*
 * Reports the outcome of a grab request on RobDetailActivity: code 1 shows a modal dialog whose
 * button closes the screen, and any other code shows the message as a toast.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.app.AlertDialog;
import android.app.Dialog;

import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

class RobResultCallback extends ResultCallback<String> {

	final RobDetailActivity activity;

	RobResultCallback(RobDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result, int resultCode, String message) {
		if (resultCode == 1) {// 抢滩成功
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("恭喜");
			// On success the message must hold at least two space-separated parts, the grabbed
			// amount then the new balance: "5 120" gives 5 and 120.
			String[] messages = message.split(" ");
			builder.setMessage("棒棒哒~您已成功抢到" + messages[0] + "盟元\n当前盟元余额为"
					+ messages[1] + "元");
			builder.setNegativeButton("确定", new RobDialogOkListener(this));
			Dialog dialog = builder.create();
			// 设置点击屏幕Dialog不消失
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		} else {
			ToastUtils.showToast(activity, message);
		}
	}

}
