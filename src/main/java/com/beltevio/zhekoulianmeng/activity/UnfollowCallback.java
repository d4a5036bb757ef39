/*
 * Handles the unfollow request's reply. Status 1 switches the attention button to its unfollowed
 * image, toasts "取消关注" and sets isAttention false. Any other status only toasts a failure and
 * leaves the button and flag unchanged.
 */
package com.beltevio.zhekoulianmeng.activity;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

class UnfollowCallback extends ResultCallback<String> {
	final StoreDetailActivity activity;
	
	UnfollowCallback(StoreDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(String data, int status, String message) {
		if (status == 1) {
			activity.attentionButton.setBackgroundResource(R.drawable.attention_unfollow);
			ToastUtils.showToast(activity, "取消关注");
			activity.isAttention = false;
		} else {
			ToastUtils.showToast(activity, "取消失败");
		}
	}
}
