/*
 * Click listener for MainTabActivity whose handler does nothing when a view is clicked.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.view.View;

class MainTabEmptyClickListener implements View.OnClickListener {
	
	final MainTabActivity activity;
	
	MainTabEmptyClickListener(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}

}
