/*
 * Shows the signed-in user's followed stores in a pull-to-refresh list that pages in both
 * directions. onCreate wires the list to a StoreAdapter, to a click listener that opens store
 * details and to a refresh listener that sets pageNo before calling loadStores.
 * AttentionLoadCallback then fills the adapter and switches the LoadErrorView header. pageNo is
 * shared state that the refresh listener and the callback both read.
 */
package com.beltevio.zhekoulianmeng.activity.attention;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;

/**
 * 我的关注页面
 *
 */
@ContentView(R.layout.activity_attention)
public class AttentionActivity extends BaseActivity {
	int pageNo = 1;
	PullToRefreshListView listView;
	StoreAdapter adapter;
	LoadErrorView errorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("我的关注");
		listView = (PullToRefreshListView) findViewById(R.id.attention_listview);
		listView.setMode(Mode.BOTH);
		listView.setOnItemClickListener(new StoreItemClickListener(this));
		listView.setOnRefreshListener(new AttentionRefreshListener(this));
		adapter = new StoreAdapter(this);
		errorView = new LoadErrorView(this);
		errorView.setViewState(LoadErrorView.GONEALL_TAG);
		listView.getRefreshableView().addHeaderView(errorView);
		listView.setAdapter(adapter);
		loadStores(true);
	}
	
	/**
	 * With no signed-in user, no request is sent and no callback runs.
	 */
	void loadStores(boolean refresh) {
		if (getUser() != null) {
			ApiClient.getFocusList(getUser().getUserId() + "", pageNo, new AttentionLoadCallback(this, refresh));
		}
	}
}
