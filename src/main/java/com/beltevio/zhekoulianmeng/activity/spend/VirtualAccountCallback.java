/*
 * Handles the reply to a virtual-wallet records request. It writes the idealMoney balance into the
 * fragment's header, replaces or appends the adapter's rows, and switches the empty-state header.
 * Every branch ends the pull-to-refresh. It reaches straight into the fragment's package-private
 * fields, so the fragment's views must already exist when a reply arrives.
 */
package com.beltevio.zhekoulianmeng.activity.spend;

import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;
import com.beltevio.zhekoulianmeng.dto.AccountDto;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;

class VirtualAccountCallback extends ResultCallback<AccountDto>
{

	/**
	 * Fixed when the request is made, so a late reply acts on the page it asked for rather than on
	 * the fragment's current page.
	 */
	private final boolean replace;
	private final int page;
	final MyWalletVirtualActivity virtualActivity;
	
	VirtualAccountCallback(MyWalletVirtualActivity _virtualActivity, boolean _replace, int _page) {
		super();
		virtualActivity = _virtualActivity;
		replace = _replace;
		page = _page;
	}

	@Override
	public void onResult(AccountDto result, int code, String msg) {
		// code 1 means data arrived; code 2 means there are no records. Other codes show the
		// server's message and end the refresh.
		if (code == 1) {
			virtualActivity.idealMoneyText.setText(result.getIdealMoney() + "元");
			if (replace) {
				// This path expects a non-null spend list whenever code is 1.
				if (result.getSpendList().size() == 0) {
					virtualActivity.loadErrorView.setViewState(LoadErrorView.NOSCORELAYOUT_TAG);
				} else {
					virtualActivity.loadErrorView.setViewState(LoadErrorView.GONEALL_TAG);
				}
				virtualActivity.adapter.replaceItems(result.getSpendList());
			} else {
				virtualActivity.adapter.appendItems(result.getSpendList());
			}
			virtualActivity.listView.onRefreshComplete();
		} else if (code == 2) {
			// Only a first-page reply shows the empty state; on later pages the rows already shown
			// stay as they are.
			if (page == 1) {
				virtualActivity.loadErrorView.setViewState(LoadErrorView.NOSCORELAYOUT_TAG);
			}
			ToastUtils.showToast(virtualActivity.getActivity(), "无更多数据");
			virtualActivity.listView.onRefreshComplete();
		} else {
			ToastUtils.showToast(virtualActivity.getActivity(), msg);
			virtualActivity.listView.onRefreshComplete();
		}
	}

}
