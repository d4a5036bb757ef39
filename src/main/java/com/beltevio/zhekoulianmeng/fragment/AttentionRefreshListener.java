/*
 * Forwards each pull-to-refresh on the RTPullListView to the owning AttentionFragment's refresh
 * method.
 */
package com.beltevio.zhekoulianmeng.fragment;

import com.beltevio.zhekoulianmeng.widgets.RTPullListView.OnRefreshListener;

class AttentionRefreshListener implements OnRefreshListener {
	final AttentionFragment fragment;

	AttentionRefreshListener(AttentionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.refresh();
	}
}
