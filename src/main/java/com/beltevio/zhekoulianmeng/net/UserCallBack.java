/*
 * Parses a UserDto from the data field on code 1 and passes it with the server's msg; other codes
 * give null data, an empty body gives code -1, the listener is told on start, and transport
 * failures go to onError.
 */
package com.beltevio.zhekoulianmeng.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.beltevio.zhekoulianmeng.dto.UserDto;

class UserCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	UserCallBack(ResultCallback listener) {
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
			// data is read before the code check but parsed only when the code is 1.
			String data = obj.getString("data");
			String msg = obj.getString("msg");
			if (code == 1) {
				UserDto user = JSON.parseObject(data, UserDto.class);
				listener.onResult(user, code, msg);
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}
}
