/*
 * Click handler for the invite screen's action button; it starts InviteIntroductionActivity with
 * no extras.
 */
package com.beltevio.zhekoulianmeng.activity.leader;

import android.content.Intent;
import android.view.View;

class InviteButtonListener implements View.OnClickListener {
	final InviteActivity activity;

	InviteButtonListener(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, InviteIntroductionActivity.class);
		activity.startActivity(intent);
	}
}
