/*
 * Parses the data array of a reply into a list of ScoreDto on code 1 and passes it with the
 * server's msg; other codes give null data, an empty body gives code -1, the listener is told on
 * start, and transport failures go to onError.
 */
package com.beltevio.zhekoulianmeng.net;

import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.beltevio.zhekoulianmeng.dto.ScoreDto;

class ScoreListCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	ScoreListCallBack(ResultCallback listener) {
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
				// An empty JSON array in data gives an empty list rather than null.
				List<ScoreDto> list = JSON.parseArray(data, ScoreDto.class);
				listener.onResult(list, code, msg);
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}

}
