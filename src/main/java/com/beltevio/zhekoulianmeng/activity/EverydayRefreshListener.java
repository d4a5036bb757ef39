/*
 * Maps pull-down to reloading page 1 with replaced rows and pull-up to loading the next page as
 * appended rows.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class EverydayRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final EverydayActivity activity;
	
	EverydayRefreshListener(EverydayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = 1;
		activity.loadData(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// page changes before loadData, so EverydayDataCallback's page check sees the new value,
		// e.g. 2 after the first pull-up.
		activity.page++;
		activity.loadData(false);
	}

}
