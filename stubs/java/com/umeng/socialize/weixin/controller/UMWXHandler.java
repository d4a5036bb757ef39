// Stand-in for Umeng social's UMWXHandler: the WeChat platform handler; there is no WeChat client to register with.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {

	public UMWXHandler(Context context, String appId, String appSecret) {
	}

	public void setToCircle(boolean toCircle) {
		// 好友与朋友圈在替身里没有区别
	}

	public void addToSocialSDK() {
		// 没有微信客户端可注册
	}
}
