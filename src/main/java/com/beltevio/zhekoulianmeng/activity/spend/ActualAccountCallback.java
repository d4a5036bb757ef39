/*
 * Handles the reply to a cash-wallet records request. It writes the balance into the fragment's
 * header, replaces or appends the adapter's rows, and switches the empty-state header. Every
 * branch ends the pull-to-refresh. It reads and writes the fragment's package-private fields
 * directly, so it needs the fragment's views to be created before a reply arrives.
 */
package com.beltevio.zhekoulianmeng.activity.spend;

import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;
import com.beltevio.zhekoulianmeng.dto.AccountDto;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;

class ActualAccountCallback extends ResultCallback<AccountDto>
{

	/**
	 * Fixed when the request is made, so a late reply still acts on the page it asked for rather
	 * than on the fragment's current page.
	 */
	private final boolean replace;
	private final int page;
	final MyWalletActualActivity actualActivity;
	
	ActualAccountCallback(MyWalletActualActivity _actualActivity, boolean _replace, int _page) {
		super();
		actualActivity = _actualActivity;
		replace = _replace;
		page = _page;
	}

	@Override
	public void onResult(AccountDto result, int code, String msg) {
		// code 1 means data arrived; code 2 means there are no records. Other codes show the
		// server's message and end the refresh.
		if (code == 1) {
			actualActivity.cashText.setText(result.getCash() + "元");
			if (replace) {
				if (result.getSpendList() != null) {
					if (result.getSpendList().size() == 0) {
						actualActivity.loadErrorView.setViewState(LoadErrorView.NOSCORELAYOUT_TAG);
					} else {
						actualActivity.loadErrorView.setViewState(LoadErrorView.GONEALL_TAG);
					}
					actualActivity.adapter.replaceItems(result.getSpendList());
				}
			} else {
				actualActivity.adapter.appendItems(result.getSpendList());
			}
			actualActivity.listView.onRefreshComplete();
		} else if (code == 2) {
			// On a replace with a null spend list, neither the empty state nor the rows change.
			if (page == 1) {
				actualActivity.loadErrorView.setViewState(LoadErrorView.NOSCORELAYOUT_TAG);
			}
			ToastUtils.showToast(actualActivity.getActivity(), "无更多数据");
			actualActivity.listView.onRefreshComplete();
		} else {
			ToastUtils.showToast(actualActivity.getActivity(), msg);
			actualActivity.listView.onRefreshComplete();
		}
	}

}
