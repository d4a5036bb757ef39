package com.beltevio.zhekoulianmeng.activity.user;

import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

/**
 * Code 1 means the phone is bound, code 2 that it is not. Finding a password needs a bound phone,
 * binding needs a free one; only then is the code sent.
 */
class CheckPhoneCheckCallback extends ResultCallback<String> {
	final CheckPhoneActivity activity;

	CheckPhoneCheckCallback(CheckPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(String result, int code, String message) {
		// Only the exact TYPE "findpassword" selects password recovery; a missing or other value
		// means binding.
		boolean findPassword = "findpassword".equals(activity.getIntent()
				.getStringExtra("TYPE"));
		if ((findPassword && code == 1) || (!findPassword && code == 2)) {
			activity.sendCode();
		} else {
			ToastUtils.showToast(activity, message);
		}
	}
}
