/*
 * Hands the fetched rob detail to RobDetailActivity.bindRobDetail without checking resultCode or
 * message; error handling is left to ResultCallback.
 */
package com.beltevio.zhekoulianmeng.activity;

import com.beltevio.zhekoulianmeng.dto.RobDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;

class RobDetailCallback extends ResultCallback<RobDto> {

	final RobDetailActivity activity;

	RobDetailCallback(RobDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(RobDto result, int resultCode, String message) {
		activity.bindRobDetail(result);
	}

}
