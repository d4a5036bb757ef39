/*
 * Pulls a single name out of a reply: on code 1 the data field is parsed as a JSON object and its
 * name value is passed as the message with null data; other codes pass msg, an empty body gives
 * code -1, and failures go to onError.
 */
package com.beltevio.zhekoulianmeng.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class NameCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	NameCallBack(ResultCallback listener) {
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
			if (code == 1) {
				String data = obj.getString("data");
				// For data {"name":"abc"} the listener receives "abc"; data has to be an object
				// here, not an array.
				JSONObject nameObj = JSON.parseObject(data);
				listener.onResult(null, code, nameObj.getString("name"));
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}
}
