/*
 * Dialog click handler that finishes MainTabActivity and then ends the whole process with
 * System.exit(0).
 */
package com.beltevio.zhekoulianmeng.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	
	final MainTabActivity activity;

	ExitConfirmListener(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		System.exit(0);
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		am.killBackgroundProcesses(activity.getPackageName());
	}

}
