/*
 * Wraps a ResultCallback as an xUtils request callback for store lists: onStart and onFailure are
 * forwarded, and a body's code, data and msg are read from its top-level JSON. The data array is
 * parsed into StoreDto only for code 1.
 */
package com.beltevio.zhekoulianmeng.net;

import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.beltevio.zhekoulianmeng.dto.StoreDto;

/**
 * Parses data into a StoreDto list, but only when code is 1.
 */
class StoreListCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	StoreListCallBack(ResultCallback listener) {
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
			// Any code other than 1, including 0 for a missing code, hands the listener null plus
			// the server's code and msg.
			if (code == 1) {
				List<StoreDto> stores = JSON.parseArray(data, StoreDto.class);
				listener.onResult(stores, code, msg);
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}
}
