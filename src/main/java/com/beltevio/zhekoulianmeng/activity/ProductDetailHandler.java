/*
 * Runs bindProductData on the thread whose looper this handler is bound to when a message with
 * what 1 arrives; other values are ignored.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.os.Handler;
import android.os.Message;

class ProductDetailHandler extends Handler {

	final ProductDetailActivity activity;

	ProductDetailHandler(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.bindProductData();
			break;
		default:
			break;
		}
	}

}
