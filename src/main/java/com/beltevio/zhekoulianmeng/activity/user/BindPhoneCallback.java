/*
 * The result string is never read. Only the code decides what happens.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

/** 绑定手机号的结果: 成功后关闭页面, 否则显示服务器消息 */
class BindPhoneCallback extends ResultCallback<String> {
	final CheckPhoneActivity activity;

	BindPhoneCallback(CheckPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(String result, int code, String message) {
		// Any code other than 1 counts as failure.
		if (code == 1) {
			ToastUtils.showToast(activity, "绑定成功");
			activity.finish();
		} else {
			ToastUtils.showToast(activity, message);
		}
	}
}
