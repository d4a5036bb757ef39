/*
 * Caches the single image view of a picture row, found once by id, so StorePictureAdapter can
 * rebind recycled rows through getImageView.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.view.View;
import android.widget.ImageView;

import com.beltevio.zhekoulianmeng.R;

class StorePictureViewHolder {
	final StorePictureActivity activity;
	ImageView imageView;
	
	public StorePictureViewHolder(StorePictureActivity activity, View view) {
		this.activity = activity;
		imageView = (ImageView) view.findViewById(R.id.activity_store_picture_img);
	}
	
	public ImageView getImageView() {
		return imageView;
	}
}
