/*
 * Parses the data field of a reply into a HomeDto on code 1 and passes it with the server's msg;
 * other codes pass null data, an empty body gives code -1, and failures go to onError. This class
 * does not call the listener's onStart.
 */
package com.beltevio.zhekoulianmeng.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.beltevio.zhekoulianmeng.dto.HomeDto;

class HomeCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	HomeCallBack(ResultCallback listener) {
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
				String data = obj.getString("data");
				// data is taken as a string first, so it must hold a JSON object whose keys match
				// HomeDto's fields.
				HomeDto dto = JSONObject.parseObject(data, HomeDto.class);
				listener.onResult(dto, code, msg);
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}

}
