/*
 * Delivers an account reply to the listener as an AccountDto, folding the top-level cash and
 * idealMoney values and the data array into one object on code 1; other codes give null data with
 * the server's msg, an empty body gives code -1, and transport failures go to onError.
 */
package com.beltevio.zhekoulianmeng.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.beltevio.zhekoulianmeng.dto.AccountDto;

class AccountCallBack extends RequestCallBack<String> {
	private final ResultCallback listener;

	AccountCallBack(ResultCallback listener) {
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
				// Values are spliced in unquoted, so each must already be a JSON literal: cash
				// 12.5, idealMoney 3 and data [] give {"cash":12.5,"idealMoney":3,"spendList":[]},
				// and a missing field becomes the literal null through string concatenation.
				String json = "{\"cash\":" + obj.getString("cash") + ",\"idealMoney\":"
						+ obj.getString("idealMoney") + ",\"spendList\":" + data + "}";
				AccountDto dto = JSONObject.parseObject(json, AccountDto.class);
				listener.onResult(dto, code, msg);
			} else {
				listener.onResult(null, code, msg);
			}
		} else {
			listener.onResult(null, -1, null);
		}
	}

}
