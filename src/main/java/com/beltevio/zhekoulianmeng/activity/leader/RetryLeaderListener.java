/*
 * Retry button of the dialog shown for a result code other than 1; it reloads the scores through
 * loadScore.
 */
package com.beltevio.zhekoulianmeng.activity.leader;

import android.content.DialogInterface;

class RetryLeaderListener implements DialogInterface.OnClickListener {
	final LeaderCallback owner;

	RetryLeaderListener(LeaderCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dlg, int which) {
		owner.activity.loadScore();
	}
}
