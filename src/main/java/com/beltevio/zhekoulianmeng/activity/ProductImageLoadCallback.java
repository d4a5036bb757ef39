/*
 * Bitmap load callback for the product image of ProductDetailActivity: a loaded bitmap is shown
 * center-cropped and made clickable to open the picture gallery, while a failed load shows a fixed
 * placeholder.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.beltevio.zhekoulianmeng.R;

class ProductImageLoadCallback extends BitmapLoadCallBack {

	final ProductDetailActivity activity;

	ProductImageLoadCallback(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadCompleted(View container, String uri, Bitmap bitmap,
								BitmapDisplayConfig config, BitmapLoadFrom from) {
		// The cast assumes this callback only loads into ImageViews; any other view type would
		// throw ClassCastException.
		showLoadedImage((ImageView) container, uri, bitmap, config, from);
	}

	@Override
	public void onLoadFailed(View container, String uri, Drawable drawable) {
		showFallbackImage((ImageView) container, uri, drawable);
	}

	public void showLoadedImage(ImageView imageView, String uri, Bitmap bitmap,
								BitmapDisplayConfig config, BitmapLoadFrom from) {
		imageView.setImageBitmap(bitmap);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Only a successful load attaches the gallery listener, so a placeholder shown after a
		// failure opens nothing.
		imageView.setOnClickListener(new ProductImageClickListener(this));
	}

	public void showFallbackImage(ImageView container, String uri,
								  Drawable drawable) {
		// The drawable and uri from the library are ignored in favour of the productimage_zhanwei
		// resource.
		container.setImageResource(R.drawable.productimage_zhanwei);
	}
}
