/*
 * Bridges an xUtils string request to a ResultCallback for list responses: lifecycle and failure
 * calls are forwarded unchanged, and a body is split into code, data and msg. Only code 1 turns
 * data into a list of SpendDto.
 */
package com.beltevio.zhekoulianmeng.net;

import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.beltevio.zhekoulianmeng.dto.SpendDto;

/**
 * Parses data into a SpendDto list, but only when code is 1.
 */
class SpendListCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	SpendListCallBack(ResultCallback listener) {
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
			String data = obj.getString("data");
			String msg = obj.getString("msg");
			// For example {"code":1,"data":[{…},{…}]} gives a two-element list, while
			// {"code":2,"msg":"…"} passes null with code 2 and that msg.
			if (code == 1) {
				List<SpendDto> spends = JSON.parseArray(data, SpendDto.class);
				listener.onResult(spends, code, msg);
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}
}
