package com.beltevio.zhekoulianmeng.activity.spend;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Pull-to-refresh handler for the virtual list; it keeps page in step with each request.
 */
class VirtualRefreshListener implements OnRefreshListener2<ListView> {

	final MyWalletVirtualActivity virtualActivity;
	
	VirtualRefreshListener(MyWalletVirtualActivity _virtualActivity) {
		super();
		virtualActivity = _virtualActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is reset before loading so that later pull-ups continue from page 2.
		virtualActivity.page = 1;
		virtualActivity.loadData(virtualActivity.page, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is increased before the request is made; a reply with code 2 does not roll it
		// back.
		virtualActivity.page++;
		virtualActivity.loadData(virtualActivity.page, false);
	}

}
