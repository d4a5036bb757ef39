/*
 * Load callback for the xUtils BitmapUtils loader that writes the outcome straight into the
 * RoundCornerImageView it is handed. The MyQRCodeActivity it holds is stored, but neither method
 * reads it.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.widgets.RoundCornerImageView;

/**
 * Shows the loaded avatar next to the QR code, or the default image when loading fails.
 */
class QrCodeLoadCallback extends BitmapLoadCallBack<RoundCornerImageView> {

	final MyQRCodeActivity activity;

	QrCodeLoadCallback(MyQRCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadCompleted(RoundCornerImageView container, String uri,
			Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
		// The bitmap is set as delivered, whatever the display config is and whether it came from
		// memory, disk or network.
		container.setImageBitmap(bitmap);
	}

	@Override
	public void onLoadFailed(RoundCornerImageView container, String uri,
			Drawable drawable) {
		// The drawable the loader passes on failure is ignored, so no_image is shown in place of
		// any failure image configured on the loader.
		container.setImageResource(R.drawable.no_image);
	}
}
