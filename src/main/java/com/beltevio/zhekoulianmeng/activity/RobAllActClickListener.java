/*
 * Opens StoreAllActActiviry for the shop of a rob entry by wrapping its activity list and shop ID
 * in a new StoreDto passed as the "store" extra.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;

import com.beltevio.zhekoulianmeng.dto.RobDto;
import com.beltevio.zhekoulianmeng.dto.StoreDto;

class RobAllActClickListener implements View.OnClickListener {

	final RobDetailActivity activity;
	private final RobDto rob;

	RobAllActClickListener(RobDetailActivity activity, RobDto rob) {
		this.activity = activity;
		this.rob = rob;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, StoreAllActActiviry.class);
		StoreDto store = new StoreDto();
		store.setActArray(rob.getActArray());
		// The shop ID arrives as a string; a non-numeric value makes parseInt throw
		// NumberFormatException.
		store.setShopID(Integer.parseInt(rob.getShopId()));
		intent.putExtra("store", store);
		activity.startActivity(intent);
	}

}
