/*
 * Opens StoreDetailActivity for a tapped row, passing the StoreDto stored in the row's StoreHolder
 * tag as the "store" extra and starting the activity from the owning fragment.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beltevio.zhekoulianmeng.activity.StoreDetailActivity;
import com.beltevio.zhekoulianmeng.dto.StoreDto;

class AttentionItemClickListener implements AdapterView.OnItemClickListener {
	final AttentionFragment fragment;

	AttentionItemClickListener(AttentionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// A row whose tag is unset gives null and the tap is ignored; a tag of another type would
		// throw ClassCastException on this cast.
		StoreHolder holder = (StoreHolder) v.getTag();
		if(holder!=null){
		StoreDto store = holder.store;
		
		/*商家详情页点击页面*/
		Intent intent = new Intent(fragment.getActivity(), StoreDetailActivity.class);
		intent.putExtra("store", store);
		fragment.startActivity(intent);
		}
	}
}
