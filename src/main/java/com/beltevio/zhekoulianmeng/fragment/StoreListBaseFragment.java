/*
 * Loads a paged list of stores for one category. onCreate reads the category id from the
 * arguments; onCreateView sets up a PullToRefreshListView that pulls both ways, with a
 * StoreListAdapter and a non-selectable LoadErrorView header, and then requests page 1. Each
 * response goes to a StoreListCallback built with the page number and the show-loading flag, while
 * taps and pulls go to StoreItemClickListener and StoreRefreshListener, which hold this fragment.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;

public class StoreListBaseFragment extends BaseFragment {

	PullToRefreshListView listView;// 相应的listview
	StoreListAdapter adapter;
	LoadErrorView errorView;
	Context context;
	/**
	 * Starts at 1, the page number loadPage is given when the view is first built.
	 */
	int page = 1;//商家列表页数

	private int categoryId; // 分类id

	public StoreListBaseFragment(Context ctx) {
		super(ctx);
		context = ctx;
	}

	public static StoreListBaseFragment newInstance(Context ctx) {
		return new StoreListBaseFragment(ctx);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle b = getArguments();
		// Without arguments, or without a categoryID key, the id is 0, since Bundle.getInt returns
		// 0 for a missing key.
		categoryId = b != null ? b.getInt("categoryID") : 0;
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.fragment_category_store_item, null);
		listView = (PullToRefreshListView) v
				.findViewById(R.id.fragment_category_storeList);
		listView.setMode(Mode.BOTH);
		adapter = new StoreListAdapter(this);
		errorView = new LoadErrorView(getActivity());
		// The error header starts in the GONEALL_TAG state before any data has loaded.
		errorView.setViewState(LoadErrorView.GONEALL_TAG);
		// 初始化
		listView.setAdapter(adapter);
		// Passing false for isSelectable keeps the error header from being selectable or taking
		// item clicks.
		listView.getRefreshableView().addHeaderView(errorView, null, false);
		listView.setOnItemClickListener(new StoreItemClickListener(this));
		listView.setOnRefreshListener(new StoreRefreshListener(this));
		loadPage(page, true);
		return v;
	}
	

	

	void loadPage(int pageNum, boolean showLoading) {
		// categoryId + "" turns the int into its decimal string; for example 12 is sent as "12"
		// together with the page number.
		ApiClient.getStoresByCategory(categoryId + "", pageNum,
				new StoreListCallback(this, showLoading, pageNum));

	}
}
