/*
 * Click listener on the home screen that starts EverydayActivity with no extras; HomeActivity is
 * not finished and stays underneath.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;

class OpenEverydayClickListener implements View.OnClickListener {
	
	final HomeActivity activity;
	
	OpenEverydayClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, EverydayActivity.class);
		activity.startActivity(intent);
	}

}
