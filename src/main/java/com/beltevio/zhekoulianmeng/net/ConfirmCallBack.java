/*
 * Passes a reply's status straight through: the listener is told on start, then receives null data
 * with the server's code and msg unchanged, or code -1 with no message when the body is empty, or
 * onError on a transport failure.
 */
package com.beltevio.zhekoulianmeng.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ConfirmCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	ConfirmCallBack(ResultCallback listener) {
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
			listener.onResult(null, code, msg);
		} else {
			listener.onResult(null, -1, null);
		}
	}

}
