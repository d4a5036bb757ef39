/*
 * Opens the photo viewer on the activity's pictures list, starting at the tapped position, which
 * matches the adapter's row index.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.view.View;
import android.widget.AdapterView;

class StorePictureItemClickListener implements AdapterView.OnItemClickListener {
	final StorePictureActivity activity;
	
	StorePictureItemClickListener(StorePictureActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PhotoViewActivity.startPhotoView(activity, activity.pictures, position);
	}
}
