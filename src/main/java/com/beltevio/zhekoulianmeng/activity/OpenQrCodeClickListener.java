/*
 * Click listener on the home screen that starts MyQRCodeActivity without extras, leaving
 * HomeActivity unfinished underneath it.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;

import com.beltevio.zhekoulianmeng.activity.user.MyQRCodeActivity;

class OpenQrCodeClickListener implements View.OnClickListener {

	final HomeActivity activity;
	
	OpenQrCodeClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MyQRCodeActivity.class);
		activity.startActivity(intent);
	}

}
