/*
 * Maps the two pull gestures of the score list to page loads. Pulling down resets page to 1 and
 * reloads with refresh on. Pulling up increments page and loads it with refresh off.
 */
package com.beltevio.zhekoulianmeng.activity.leader;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ScoreRefreshListener implements OnRefreshListener2<ListView> {
	final ScoreNotificationActivity activity;

	ScoreRefreshListener(ScoreNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = 1;
		activity.loadPage(activity.page, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page++;
		activity.loadPage(activity.page, false);
	}

}
