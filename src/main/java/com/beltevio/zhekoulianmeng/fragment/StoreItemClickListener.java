/*
 * Opens StoreDetailActivity for the tapped row of a store list and passes the row's StoreDto under
 * "store". The store is read from the StoreHolder tag that StoreListAdapter sets on each row view.
 * Tapping a view that has no tag does nothing.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beltevio.zhekoulianmeng.activity.StoreDetailActivity;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
	final StoreListBaseFragment fragment;

	StoreItemClickListener(StoreListBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		StoreHolder holder = (StoreHolder) v.getTag();
		if (holder != null) {
			Intent intent = new Intent(fragment.getActivity(), StoreDetailActivity.class);
			intent.putExtra("store", holder.store);
			fragment.startActivity(intent);
		}
	}
}
