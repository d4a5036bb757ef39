/*
 * Moves from the welcome screen to MainTabActivity, then finishes the welcome activity so Back
 * does not return to it.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;

class WelcomeJumpTask implements Runnable {
	final WelAvtivity activity;
	
	WelcomeJumpTask(WelAvtivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		Intent intent = new Intent(activity, MainTabActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
	
}
