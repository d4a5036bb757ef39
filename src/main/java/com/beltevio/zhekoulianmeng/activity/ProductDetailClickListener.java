/*
 * Handles the left button of ProductDetailActivity according to activity.type: type 0 closes the
 * screen, type 1 opens StoreDetailActivity for activity.store, and other types or view ids do
 * nothing.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;

import com.beltevio.zhekoulianmeng.R;

class ProductDetailClickListener implements View.OnClickListener {

	final ProductDetailActivity activity;

	ProductDetailClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_bt:
			switch (activity.type) {
			case 0:
				activity.finish();
				break;
			case 1:
				Intent intent = new Intent(activity, StoreDetailActivity.class);
				intent.putExtra("store", activity.store);
				activity.startActivity(intent);
				break;
			}
			break;
		}
	}
}
