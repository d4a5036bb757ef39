/*
 * Opens StoreAllActActiviry, passing as the "store" extra the store captured when this listener
 * was built.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;

import com.beltevio.zhekoulianmeng.dto.StoreDto;

class StoreDetailStoreClickListener implements View.OnClickListener {
	final StoreDetailActivity activity;
	/**
	 * Fixed at construction, so a later reload of activity.store does not change what this
	 * listener sends.
	 */
	private final StoreDto store;
	
	StoreDetailStoreClickListener(StoreDetailActivity activity, StoreDto store) {
		this.activity = activity;
		this.store = store;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, StoreAllActActiviry.class);
		intent.putExtra("store", store);
		activity.startActivity(intent);
	}
}
