/*
 * Turns a payment reply into a PayMessage: on code 1 the data field is parsed into that type and
 * passed with the server's msg, other codes pass null data, an empty body gives code -1, and
 * failures go to onError. The listener's onStart runs when the request begins.
 */
package com.beltevio.zhekoulianmeng.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.beltevio.zhekoulianmeng.dto.PayMessage;

class PayCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	PayCallBack(ResultCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
		super.onStart();
		listener.onStart();
	}

	@Override
	public void onFailure(HttpException error, String errorMsg) {
		listener.onError(error, errorMsg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (responseInfo.result != null) {
			JSONObject obj = JSON.parseObject(responseInfo.result);
			int code = obj.getIntValue("code");
			String msg = obj.getString("msg");
			// Only code 1 counts as success; a missing code reads as 0 and lands in the else
			// branch.
			if (code == 1) {
				String data = obj.getString("data");
				PayMessage message = JSON.parseObject(data, PayMessage.class);
				listener.onResult(message, code, msg);
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}
}
