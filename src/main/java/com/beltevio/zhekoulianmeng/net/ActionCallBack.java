/*
 * Reports only the status of a request: every outcome reaches the listener with null data, both
 * code 1 and other codes carry the server's msg, an empty body gives code -1 with a null message,
 * and transport failures go to onError.
 */
package com.beltevio.zhekoulianmeng.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ActionCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	ActionCallBack(ResultCallback listener) {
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
			// getIntValue yields 0 when code is absent, so such a reply is reported as a code
			// other than 1.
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
