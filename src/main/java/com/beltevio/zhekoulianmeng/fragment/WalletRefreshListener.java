/*
 * Passes RTPullListView's refresh gesture on to refresh on the WalletFragment instance this
 * listener was built with.
 */
package com.beltevio.zhekoulianmeng.fragment;

import com.beltevio.zhekoulianmeng.widgets.RTPullListView.OnRefreshListener;

class WalletRefreshListener implements OnRefreshListener {
	final WalletFragment fragment;

	WalletRefreshListener(WalletFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.refresh();
	}
}
