/*
 * Handles an avatar upload reply and ignores both start and progress: code 1 passes an empty
 * string as data and puts the touxiang field in the message slot, other codes pass the server's
 * msg, and a transport failure comes back through onResult with code -1 rather than onError.
 */
package com.beltevio.zhekoulianmeng.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class AvatarCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	AvatarCallBack(ResultCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		JSONObject obj = JSON.parseObject(responseInfo.result);
		int code = obj.getIntValue("code");
		String msg = obj.getString("msg");
		String avatar = obj.getString("touxiang");
		if (code == 1) {
			listener.onResult("", code, avatar);
		} else {
			// Any other code reaches the listener with the server's message.
			listener.onResult(null, code, msg);
		}
	}

	@Override
	public void onFailure(HttpException error, String errorMsg) {
		listener.onResult(null, -1, null);
	}

}
