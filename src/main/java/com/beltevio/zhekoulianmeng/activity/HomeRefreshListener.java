/*
 * Forwards both pull gestures of the home list to requestHomeData, passing true on pull-down and
 * false on pull-up; the flag is the only difference between them.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final HomeActivity activity;
	
	HomeRefreshListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.requestHomeData(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.requestHomeData(false);
	}

}
