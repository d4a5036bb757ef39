package com.beltevio.zhekoulianmeng.net;

import com.lidroid.xutils.exception.HttpException;

/**
 * Listener for ApiClient requests. Code 1 = ok, 2 = no (more) data, -1 = empty body.
 */
public abstract class ResultCallback<T> {

	/**
	 * Override onResult to react to codes yourself, or onSuccess to receive every code unfiltered.
	 */
	public ResultCallback() {
	}

	public void onStart() {
	}

	/**
	 * By default every code is passed on to onSuccess.
	 */
	public void onResult(T result, int code, String msg) {
		onSuccess(result, code, msg);
	}

	public void onSuccess(T result, int code, String msg) {
	}

	public void onError(HttpException error, String msg) {
	}
}
