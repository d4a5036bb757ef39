/*
 * Opens the store detail screen for a tapped row. It passes, under the extra key "store", the
 * StoreDto that StoreAdapter put in the row's StoreViewHolder.
 */
package com.beltevio.zhekoulianmeng.activity.attention;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beltevio.zhekoulianmeng.activity.StoreDetailActivity;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
	final AttentionActivity activity;

	StoreItemClickListener(AttentionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
		StoreViewHolder holder = (StoreViewHolder) view.getTag();
		Intent intent = new Intent(activity, StoreDetailActivity.class);
		intent.putExtra("store", holder.store);
		activity.startActivity(intent);
	}
}
