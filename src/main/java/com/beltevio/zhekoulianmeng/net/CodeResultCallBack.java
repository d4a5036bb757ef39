/*
 * Reports a status-only reply: the listener's onStart fires when the request starts, then the
 * server's code and msg arrive with null data whatever the code, an empty body maps to code -1
 * with a null message, and transport failures go to onError.
 */
package com.beltevio.zhekoulianmeng.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CodeResultCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	CodeResultCallBack(ResultCallback listener) {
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
			// A reply with no code field reads as 0 here.
			int code = obj.getIntValue("code");
			String msg = obj.getString("msg");
			if (code == 1) {
				listener.onResult(null, code, msg);
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}
}
