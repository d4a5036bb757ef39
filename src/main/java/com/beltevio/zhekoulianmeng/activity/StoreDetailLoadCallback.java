/*
 * Receives the store detail load. On success, it dismisses the progress dialog, stores the result
 * on the activity, binds it and copies its focus flag into isAttention. On error, it dismisses the
 * dialog and shows a dialog offering a retry or going back.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.app.AlertDialog;

import com.lidroid.xutils.exception.HttpException;
import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;

class StoreDetailLoadCallback extends ResultCallback<StoreDto> {
	final StoreDetailActivity activity;
	
	StoreDetailLoadCallback(StoreDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(StoreDto result, int status, String message) {
		activity.getProgressDialog().dismiss();
		// Stored before binding because other listeners, such as RetryClickListener and the
		// picture click listener, read activity.store later.
		activity.store = result;
		activity.bindStoreDetail(activity.store);
		activity.isAttention = activity.store.isIs_focus();
	}
	@Override
	public void onError(HttpException e, String message) {
		activity.getProgressDialog().dismiss();
		super.onError(e, message);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		builder.setMessage("加载失败，是否重试");
		// Both buttons receive this callback to reach the activity: retry reloads the store, and
		// back finishes the screen.
		builder.setPositiveButton("重试", new RetryClickListener(this));
		builder.setNegativeButton("返回", new BackClickListener(this));
		builder.create().show();
	}

}
