/*
 * A fragment that lists the cash wallet's spend records in a pull-to-refresh list, with headers
 * for the balance, an FAQ link and an empty-state view. onCreateView builds the views and loads
 * the current page. ActualRefreshListener resets or advances the shared page field and calls
 * loadData. ActualAccountCallback later writes the reply into cashText, adapter and loadErrorView.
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

public class MyWalletActualActivity extends BaseFragment {

	PullToRefreshListView listView;
	ActualSpendAdapter adapter;
	TextView cashText;
	TextView faqText;
	/**
	 * Shared with ActualRefreshListener, which sets it to 1 on pull-down and increments it on
	 * pull-up.
	 */
	int page = 1;
	LoadErrorView loadErrorView;

	public MyWalletActualActivity(Context context) {
		super(context);

	}

	/**
	 * Android uses this public no-argument constructor when it recreates the fragment during a
	 * restore.
	 */
	public MyWalletActualActivity() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_mywallet, null);
		listView = (PullToRefreshListView) mView
				.findViewById(R.id.wallet_listview);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new ActualRefreshListener(this));
		adapter = new ActualSpendAdapter(this);
		listView.setAdapter(adapter);
		View headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.wallet_header_layout, null);
		cashText = (TextView) headerView.findViewById(R.id.text_money);
		faqText = (TextView) headerView.findViewById(R.id.faq);
		faqText.setOnClickListener(new ActualFaqClickListener(this));
		listView.getRefreshableView().addHeaderView(headerView);

		loadErrorView = new LoadErrorView(getActivity());
		// Starts in the GONEALL_TAG state; the callback switches it to NOSCORELAYOUT_TAG when a
		// reply has no records.
		loadErrorView.setViewState(LoadErrorView.GONEALL_TAG);
		listView.getRefreshableView().addHeaderView(loadErrorView);
		loadData(page, true);
		return mView;
	}

	public static MyWalletActualActivity newInstance(Context ctx) {
		MyWalletActualActivity f = new MyWalletActualActivity(ctx);
		return f;
	}

	void loadData(int pageNo, boolean replace) {
		ApiClient.getPurse(getUser().getUserId(), pageNo, "2", new ActualAccountCallback(this,
				replace, pageNo));

	}

}
