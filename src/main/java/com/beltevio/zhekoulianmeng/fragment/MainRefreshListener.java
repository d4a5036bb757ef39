/*
 * Adapts the pull-to-refresh library's OnRefreshListener for a ScrollView to MainFragment.refresh;
 * the refreshView argument is not used.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class MainRefreshListener implements OnRefreshListener<ScrollView> {
	final MainFragment fragment;
	
	MainRefreshListener(MainFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.refresh();
	}
}
