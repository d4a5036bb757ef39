/*
 * Turns the list's two pull gestures into page loads. Pulling down goes back to page 1 and
 * replaces the rows. Pulling up asks for the next page and appends it.
 */
package com.beltevio.zhekoulianmeng.activity.attention;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class AttentionRefreshListener implements OnRefreshListener2<ListView> {
	final AttentionActivity activity;

	AttentionRefreshListener(AttentionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageNo = 1;
		activity.loadStores(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageNo += 1;
		activity.loadStores(false);
	}
}
