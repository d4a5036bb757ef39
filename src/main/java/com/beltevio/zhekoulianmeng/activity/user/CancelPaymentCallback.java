/*
 * The result string is never read. Only the code decides the outcome.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

/** 拒绝支付的结果: 成功后关闭页面, 否则显示服务器消息 */
class CancelPaymentCallback extends ResultCallback<String> {
	final MyNewMessageActivity activity;

	CancelPaymentCallback(MyNewMessageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(String result, int code, String message) {
		// Any code other than 1 leaves the page open.
		if (code == 1) {
			ToastUtils.showToast(activity, "已取消支付");
			activity.finish();
		} else {
			ToastUtils.showToast(activity, message);
		}
	}
}
