/*
 * Drives paging for StoreListBaseFragment. Pulling down resets page to 1 and requests a replacing
 * load; pulling up adds one to page and requests an appending load. For example, after pages 1, 2
 * and 3, a pull down loads page 1 again.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class StoreRefreshListener implements OnRefreshListener2<ListView> {
	final StoreListBaseFragment fragment;

	StoreRefreshListener(StoreListBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.page = 1;
		fragment.loadPage(fragment.page, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.page += 1;
		fragment.loadPage(fragment.page, false);
	}
}
