/*
 * Opens SpendNotificationDetailActivity whenever a row is tapped; position and id are ignored, so
 * every row leads to the same screen and the intent carries no extras.
 */
package com.beltevio.zhekoulianmeng.activity.notification;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PartnerItemClickListener implements AdapterView.OnItemClickListener{
	final PartnetNotifacationActivity activity;

	PartnerItemClickListener(PartnetNotifacationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.startActivity(new Intent(activity, SpendNotificationDetailActivity.class));
	}
}
