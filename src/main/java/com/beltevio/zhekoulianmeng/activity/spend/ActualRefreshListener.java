package com.beltevio.zhekoulianmeng.activity.spend;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Pull-to-refresh handler for the actual list; it keeps page in step with each request.
 */
class ActualRefreshListener implements OnRefreshListener2<ListView> {

	final MyWalletActualActivity actualActivity;
	
	ActualRefreshListener(MyWalletActualActivity _actualActivity) {
		super();
		actualActivity = _actualActivity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {

		// The page is reset before loading so that later pull-ups continue from page 2.
		actualActivity.page = 1;
		actualActivity.loadData(actualActivity.page, true);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		// The page is increased before the request is made; a reply with code 2 does not roll it
		// back.
		actualActivity.page++;
		actualActivity.loadData(actualActivity.page, false);
	}
}
