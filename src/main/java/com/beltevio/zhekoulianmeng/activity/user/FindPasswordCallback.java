package com.beltevio.zhekoulianmeng.activity.user;

import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ActivityCollector;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

/**
 * On success closes the whole check-phone and new-password chain collected by ActivityCollector,
 * back to the login screen.
 */
class FindPasswordCallback extends ResultCallback<String> {
	final FindPasswordActivity activity;

	FindPasswordCallback(FindPasswordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(String result, int code, String message) {
		if (code == 1) {
			ToastUtils.showToast(activity, "密码设置成功");
			// finishAll closes every collected activity, this one included.
			ActivityCollector.getInstance().finishAll();
		} else {
			ToastUtils.showToast(activity, message);
		}
	}
}
