/*
 * Handles the follow request's reply. Status 1 switches the attention button to its followed
 * image, toasts success and sets isAttention true. Any other status only toasts failure and leaves
 * the button and flag as they were.
 */
package com.beltevio.zhekoulianmeng.activity;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

class FollowCallback extends ResultCallback<String> {
	final StoreDetailActivity activity;
	
	FollowCallback(StoreDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(String data, int status, String message) {
		if (status == 1) {
			activity.attentionButton.setBackgroundResource(R.drawable.attention_followed);
			ToastUtils.showToast(activity, "关注成功");
			activity.isAttention = true;
		} else {
			ToastUtils.showToast(activity, "关注失败");
		}
	}
}
