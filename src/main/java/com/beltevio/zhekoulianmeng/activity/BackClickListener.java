/*
 * Dialog button handler for the load-failure dialog that closes the store detail screen by
 * finishing the activity held by the given load callback.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.DialogInterface;

class BackClickListener implements DialogInterface.OnClickListener {
	final StoreDetailLoadCallback callback;
	
	BackClickListener(StoreDetailLoadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.activity.finish();
	}
}
