/*
 * Flattens a balance pair into the message string: on code 1 the listener gets null data and the
 * ideal and current fields joined by one space, other codes get the server's msg, an empty body
 * gives code -1, and failures go to onError.
 */
package com.beltevio.zhekoulianmeng.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BalanceCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	BalanceCallBack(ResultCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
		super.onStart();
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
			if (code == 1) {
				String ideal = obj.getString("ideal");
				String current = obj.getString("current");
				// For example, ideal "20" and current "8.5" give "20 8.5", and a missing field
				// appears as the text null.
				listener.onResult(null, code, ideal + " " + current);
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}

}
