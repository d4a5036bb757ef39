/*
 * Receives the product detail request result for ProductDetailActivity, storing the product and
 * triggering binding on success or showing a dialog otherwise.
 */
package com.beltevio.zhekoulianmeng.activity;

import com.lidroid.xutils.exception.HttpException;
import com.beltevio.zhekoulianmeng.dto.ProductDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.DialogUtils;

class ProductDetailCallback extends ResultCallback<ProductDto> {

	final ProductDetailActivity activity;

	ProductDetailCallback(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(HttpException error, String msg) {
		DialogUtils.showMessage(activity,
				"网络异常\n" + error.getExceptionCode() + ":" + msg);
	}

	@Override
	public void onSuccess(ProductDto result, int resultCode, String message) {
		// Result code 1 means success; the product must be stored before message 1 is sent,
		// because ProductDetailHandler answers that message with bindProductData.
		if (resultCode == 1) {
			activity.product = result;
			activity.handler.sendEmptyMessage(1);
		} else {
			DialogUtils.showMessage(activity, message);
		}
	}
}
