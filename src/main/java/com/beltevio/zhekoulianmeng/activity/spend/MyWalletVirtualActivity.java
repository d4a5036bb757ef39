/*
 * A fragment that lists the virtual wallet's spend records in a pull-to-refresh list, with headers
 * for the idealMoney balance, an FAQ link and an empty-state view. onCreateView wires the views
 * and requests the current page, which is 1 on first creation. VirtualRefreshListener changes the
 * shared page field and calls loadData. VirtualAccountCallback writes each reply into
 * idealMoneyText, adapter and loadErrorView.
 */
package com.beltevio.zhekoulianmeng.activity.spend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.fragment.BaseFragment;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;

public class MyWalletVirtualActivity extends BaseFragment {

	PullToRefreshListView listView;
	VirtualSpendAdapter adapter;
	TextView idealMoneyText;
	TextView faqText;
	/**
	 * Shared with VirtualRefreshListener, which resets it to 1 on pull-down and increments it on
	 * pull-up.
	 */
	int page = 1;
	LoadErrorView loadErrorView;

	public MyWalletVirtualActivity(Context context) {
		super(context);
	}

	/**
	 * Android uses this public no-argument constructor when it recreates the fragment during a
	 * restore.
	 */
	public MyWalletVirtualActivity() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_mywallet, null);
		listView = (PullToRefreshListView) mView
				.findViewById(R.id.wallet_listview);
		// Mode.BOTH enables both pull-down, which reloads from page 1, and pull-up, which appends
		// the next page.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new VirtualRefreshListener(this));
		adapter = new VirtualSpendAdapter(this);
		listView.setAdapter(adapter);
		View headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.wallet_header_layout, null);
		idealMoneyText = (TextView) headerView.findViewById(R.id.text_money);
		faqText = (TextView) headerView.findViewById(R.id.faq);
		faqText.setOnClickListener(new VirtualFaqClickListener(this));
		listView.getRefreshableView().addHeaderView(headerView);

		loadErrorView = new LoadErrorView(getActivity());
		loadErrorView.setViewState(LoadErrorView.GONEALL_TAG);
		listView.getRefreshableView().addHeaderView(loadErrorView);
		loadData(page, true);
		return mView;
	}

	public static MyWalletVirtualActivity newInstance(Context ctx) {
		MyWalletVirtualActivity f = new MyWalletVirtualActivity(ctx);
		return f;
	}

	void loadData(int pageNo, boolean replace) {
		// Passes "1" where the cash wallet passes "2". Each callback keeps its own request's page
		// and replace flag.
		ApiClient.getPurse(this.getUser().getUserId(), pageNo, "1", new VirtualAccountCallback(this,
				replace, pageNo));

	}

}
