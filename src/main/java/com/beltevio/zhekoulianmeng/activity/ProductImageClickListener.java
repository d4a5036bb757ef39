/*
 * Opens StorePictureActivity with the product's picture list under the "pic" extra, which that
 * activity reads; the product is taken from the callback's activity at click time.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;

class ProductImageClickListener implements View.OnClickListener {

	final ProductImageLoadCallback callback;

	ProductImageClickListener(ProductImageLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(callback.activity,
				StorePictureActivity.class);
		intent.putStringArrayListExtra("pic",
				callback.activity.product.getPics());
		callback.activity.startActivity(intent);
	}
}
