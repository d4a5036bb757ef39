/*
 * Retry button of the network-error dialog; it calls loadScore, which shows the progress dialog
 * again.
 */
package com.beltevio.zhekoulianmeng.activity.leader;

import android.content.DialogInterface;

class ReloadLeaderListener implements DialogInterface.OnClickListener {
	final LeaderCallback owner;

	ReloadLeaderListener(LeaderCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dlg, int which) {
		owner.activity.loadScore();
	}
}
