/*
 * Finishes RobDetailActivity, reached through its RobResultCallback, when the user presses the
 * button of the grab success dialog.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.DialogInterface;

class RobDialogOkListener implements DialogInterface.OnClickListener {

	final RobResultCallback callback;

	RobDialogOkListener(RobResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		callback.activity.finish();
	}

}
