/*
 * Builds the spending list screen: the RTPullListView from fragment_spend gets a
 * SpendRefreshListener and a LoadErrorView header, and refresh is called on every onResume instead
 * of once in onCreateView.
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

public class SpendFragment extends BaseFragment {
	private RTPullListView listView;
	private LoadErrorView errorView;

	public SpendFragment(Context ctx) {
		super(ctx);
	}

	public SpendFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_spend, null);

		listView = (RTPullListView) v.findViewById(R.id.spendListview);
		// No item click listener is set here, so tapping a row starts nothing from this fragment.
		listView.setonRefreshListener(new SpendRefreshListener(this));
		errorView = new LoadErrorView(getActivity());
		listView.addHeaderView(errorView);

		return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// onResume follows onCreateView, so this covers the first show as well as each return to
		// the foreground.
		refresh();
	}

	public static SpendFragment newInstance(Context ctx) {
		return new SpendFragment(ctx);
	}

	void refresh() {
	}
}
