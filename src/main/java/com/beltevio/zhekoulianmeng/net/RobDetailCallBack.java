/*
 * Parses one RobDto from the data field on code 1 and hands it to the listener with the server's
 * msg; other codes give null data, an empty body gives code -1, the listener hears onStart first,
 * and failures go to onError.
 */
package com.beltevio.zhekoulianmeng.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.beltevio.zhekoulianmeng.dto.RobDto;

class RobDetailCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	RobDetailCallBack(ResultCallback listener) {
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
				// data must be a single JSON object here, whereas RobListCallBack parses an array
				// of the same type.
				RobDto dto = JSON.parseObject(data, RobDto.class);
				listener.onResult(dto, code, msg);
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}
}
