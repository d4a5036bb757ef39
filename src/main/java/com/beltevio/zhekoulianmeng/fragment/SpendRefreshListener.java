/*
 * Passes RTPullListView's pull-to-refresh gesture on to refresh on the SpendFragment instance this
 * listener was built with.
 */
package com.beltevio.zhekoulianmeng.fragment;

import com.beltevio.zhekoulianmeng.widgets.RTPullListView.OnRefreshListener;

class SpendRefreshListener implements OnRefreshListener {
	final SpendFragment fragment;

	SpendRefreshListener(SpendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.refresh();
	}
}
