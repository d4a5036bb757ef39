/*
 * Opens StorePictureActivity with the current store's picture list as the "pic" extra.
 * activity.store is read at click time, so the list comes from the latest loaded store and must be
 * an ArrayList for the cast.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class StoreDetailPictureClickListener implements View.OnClickListener {
	final StoreDetailActivity activity;
	
	StoreDetailPictureClickListener(StoreDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, StorePictureActivity.class);
		intent.putStringArrayListExtra("pic", (ArrayList) activity.store.getShopPicArray());
		activity.startActivity(intent);
	}
}
