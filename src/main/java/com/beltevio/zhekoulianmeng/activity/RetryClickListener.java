/*
 * Retry button for the load-failure dialog. It reloads the same store through loadStoreDetail,
 * passing the logged-in user's id, or 0 when getUser returns null.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
	final StoreDetailLoadCallback callback;
	
	RetryClickListener(StoreDetailLoadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		StoreDetailActivity activity = callback.activity;
		activity.loadStoreDetail(activity.store.getShopID(), activity.getUser() == null ? 0 : activity.getUser().getUserId());
	}
}
