/*
 * Pages through the image paths in PhotoViewActivity.urls, creating one zoomable PhotoView per
 * page and loading it through the activity's BitmapUtils. Pages are added to the pager's container
 * when created and removed when the pager discards them.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.widgets.photoview.PhotoView;

class PhotoPagerAdapter extends PagerAdapter {

	final PhotoViewActivity activity;

	PhotoPagerAdapter(PhotoViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.urls.length;
	}

	@Override
	public boolean isViewFromObject(final View v, final Object o) {
		// Valid because instantiateItem returns the page view itself as the key object.
		return v == o;
	}

	public View createPhotoView(ViewGroup container, int position) {
		PhotoView photoView = new PhotoView(container.getContext());
		// 设置图片加载失败时显示的图片
		activity.getBitmapUtils().configDefaultLoadFailedImage(R.drawable.pictures_no);
		// Each path is appended to a fixed server base URL; a failed load shows the pictures_no
		// drawable configured on the line above.
		activity.getBitmapUtils().display(photoView,
				"http://203.0.113.10/" + activity.urls[position]);
		container.addView(photoView, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		return photoView;
	}

	@Override
	public Object instantiateItem(final ViewGroup container,
								  final int position) {
		return createPhotoView(container, position);
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position,
							final Object object) {
		container.removeView((View) object);
	}
}
