/*
 * Builds the wallet list screen: the RTPullListView from fragment_wallet gets a
 * WalletItemClickListener for taps, a WalletRefreshListener for pulls and a LoadErrorView header,
 * and refresh is called in each onResume, so it runs whenever the screen returns to the
 * foreground.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;
import com.beltevio.zhekoulianmeng.widgets.RTPullListView;

public class WalletFragment extends BaseFragment {
	private RTPullListView listView;
	private LoadErrorView errorView;

	/**
	 * This constructor opens the database at once; the no-argument one, used when the system
	 * re-creates the fragment, leaves that to BaseFragment.onAttach.
	 */
	public WalletFragment(Context ctx) {
		super(ctx);
	}

	public WalletFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_wallet, null);

		listView = (RTPullListView) v.findViewById(R.id.walletListview);
		listView.setOnItemClickListener(new WalletItemClickListener(this));
		listView.setonRefreshListener(new WalletRefreshListener(this));

		errorView = new LoadErrorView(getActivity());
		listView.addHeaderView(errorView);

		return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// onResume follows onCreateView, so the list views exist by the time refresh is called.
		refresh();
	}

	public static WalletFragment newInstance(Context ctx) {
		return new WalletFragment(ctx);
	}
	
	void refresh() {
	}
}
