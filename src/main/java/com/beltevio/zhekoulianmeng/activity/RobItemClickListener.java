/*
 * Opens ProductDetailActivity for a tapped item of a rob entry, passing type 1, the shop as a
 * StoreDto and the item's ID as "productId".
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beltevio.zhekoulianmeng.dto.ActDto;
import com.beltevio.zhekoulianmeng.dto.RobDto;
import com.beltevio.zhekoulianmeng.dto.StoreDto;

class RobItemClickListener implements AdapterView.OnItemClickListener {

	final RobDetailActivity activity;

	RobItemClickListener(RobDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, ProductDetailActivity.class);
		// Type 1 makes ProductDetailClickListener send the left button to StoreDetailActivity
		// instead of finishing.
		intent.putExtra("type", 1);
		RobDto rob = (RobDto) activity.getIntent().getSerializableExtra("rob");
		StoreDto store = new StoreDto();
		// Needs a "rob" extra on RobDetailActivity's intent and a numeric shop ID string;
		// otherwise this line throws.
		store.setShopID(Integer.parseInt(rob.getShopId()));
		intent.putExtra("store", store);
		ActDto act = (ActDto) parent.getAdapter()
				.getItem(position);
		intent.putExtra("productId", act.getId());
		activity.startActivity(intent);
	}

}
