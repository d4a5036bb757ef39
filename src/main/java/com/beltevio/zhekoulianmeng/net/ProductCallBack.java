/*
 * Adapts an xUtils string request to a ResultCallback: start and failure pass straight through,
 * and a successful body is read as a JSON object whose data field becomes a ProductDto only when
 * code is 1. Every other body still reaches onResult once, with a null result.
 */
package com.beltevio.zhekoulianmeng.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.beltevio.zhekoulianmeng.dto.ProductDto;

/**
 * Parses data into a ProductDto, but only when code is 1.
 */
class ProductCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	ProductCallBack(ResultCallback listener) {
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
			// getIntValue yields 0 when code is missing, so such a body takes the null branch with
			// whatever msg it carries.
			int code = obj.getIntValue("code");
			String data = obj.getString("data");
			String msg = obj.getString("msg");
			if (code == 1) {
				ProductDto product = JSON.parseObject(data, ProductDto.class);
				listener.onResult(product, code, msg);
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}
}
