/*
 * Ends an exchange request, dismissing the progress dialog first in every path. A code of 1 shows
 * success and finishes ExchangeActivity. Any other code shows the server's message, and a network
 * error shows a failure toast.
 */
package com.beltevio.zhekoulianmeng.activity.leader;

import com.lidroid.xutils.exception.HttpException;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

class ExchangeCallback extends ResultCallback<String> {
	final ExchangeActivity activity;

	ExchangeCallback(ExchangeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(String t, int code, String message) {
		activity.getProgressDialog().dismiss();
		if (code==1) {
			ToastUtils.showToast(activity, "兑换成功");
			activity.finish();
		} else {
			ToastUtils.showToast(activity, message);
		}
	}

	@Override
	public void onError(HttpException error, String msg) {
		activity.getProgressDialog().dismiss();
		ToastUtils.showToast(activity, "兑换失败");
	}
}
