/*
 * Parses a LeaderDto from the data field on code 1 and passes it with the raw data string, not
 * msg, in the message slot; other codes pass null and the server's msg, an empty body gives code
 * -1, the listener hears onStart, and failures go to onError.
 */
package com.beltevio.zhekoulianmeng.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.beltevio.zhekoulianmeng.dto.LeaderDto;

class LeaderCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	LeaderCallBack(ResultCallback listener) {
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
			// data is read before the code check so that one string feeds both the parse and the
			// message argument.
			String data = obj.getString("data");
			if (code == 1) {
				LeaderDto dto = JSONObject.parseObject(data, LeaderDto.class);
				listener.onResult(dto, code, data);
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}
}
