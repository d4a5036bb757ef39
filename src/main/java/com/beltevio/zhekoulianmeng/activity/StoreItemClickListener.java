/*
 * Opens StoreDetailActivity for a tapped home-list row, passing the StoreDto bound by
 * StoreListAdapter as the "store" extra.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
	
	final HomeActivity activity;
	
	StoreItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every clickable row must carry a StoreViewHolder tag for this cast and the store lookup
		// to succeed.
		StoreViewHolder holder = (StoreViewHolder) view.getTag();
		Intent intent = new Intent(activity, StoreDetailActivity.class);
		intent.putExtra("store", holder.store);
		activity.startActivity(intent);
	}

}
