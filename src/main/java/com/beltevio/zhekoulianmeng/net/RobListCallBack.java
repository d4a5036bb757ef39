/*
 * Parses a list of RobDto from the data array on code 1 and passes it with the surplus field in
 * the message slot in place of msg; other codes give null data and the server's msg, an empty body
 * gives code -1, and failures go to onError.
 */
package com.beltevio.zhekoulianmeng.net;

import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.beltevio.zhekoulianmeng.dto.RobDto;

class RobListCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	RobListCallBack(ResultCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
		// Only the listener is told of the start; super.onStart is not invoked here.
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
				String surplus = obj.getString("surplus");
				String data = obj.getString("data");
				List<RobDto> list = JSON.parseArray(data, RobDto.class);
				listener.onResult(list, code, surplus);
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}
}
