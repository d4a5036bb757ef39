/*
 * Opens ProductDetailActivity for the tapped row on the store detail screen, passing type 0, the
 * activity's current store, and the ActDto id read from the list's adapter.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beltevio.zhekoulianmeng.dto.ActDto;

class StoreDetailActItemClickListener implements AdapterView.OnItemClickListener {
	final StoreDetailActivity activity;
	
	StoreDetailActItemClickListener(StoreDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ProductDetailActivity.class);
		// Type 0 marks entry from the store detail list; the full activity list sends 1 for the
		// same extra.
		intent.putExtra("type", 0); //区分act action类型
		intent.putExtra("store", activity.store);
		intent.putExtra("productId", 
				((ActDto)parent.getAdapter().getItem(position)).getId());
		activity.startActivity(intent);
	}
}
