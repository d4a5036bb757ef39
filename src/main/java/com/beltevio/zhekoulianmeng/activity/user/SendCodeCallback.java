/*
 * Tells the user whether the verification-code request went through: code 1 gives a fixed toast on
 * the CheckPhoneActivity, any other code shows the server's message, and the result string is
 * unused.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

/** 发送验证码的结果 */
class SendCodeCallback extends ResultCallback<String> {
	final CheckPhoneActivity activity;

	SendCodeCallback(CheckPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(String result, int code, String message) {
		if (code == 1) {
			ToastUtils.showToast(activity, "验证码已发送");
		} else {
			ToastUtils.showToast(activity, message);
		}
	}
}
