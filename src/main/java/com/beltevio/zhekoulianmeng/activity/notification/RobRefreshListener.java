/*
 * Forwards each pull-to-refresh gesture to the activity's refreshData, so the first load and
 * manual refreshes share one path.
 */
package com.beltevio.zhekoulianmeng.activity.notification;

import com.beltevio.zhekoulianmeng.widgets.RTPullListView.OnRefreshListener;

class RobRefreshListener implements OnRefreshListener{
	final RobNotifacationActivity activity;
	
	RobRefreshListener(RobNotifacationActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void onRefresh() {
		activity.refreshData();
	}

}
