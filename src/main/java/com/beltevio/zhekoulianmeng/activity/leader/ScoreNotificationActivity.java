/*
 * Score history list with pull-to-refresh in both directions. onCreate adds a column header and a
 * hidden LoadErrorView as list headers, then loads page 1. ScoreRefreshListener sets page and
 * calls loadPage. Each request gets a ScoreListCallback that is told whether it is a refresh and
 * which page was asked for.
 */
package com.beltevio.zhekoulianmeng.activity.leader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;

/**
 * 积分明细
 * 
 *
 */
@ContentView(R.layout.activity_leader_score)
public class ScoreNotificationActivity extends BaseActivity {
	@ViewInject(R.id.score_detail_listview)
	PullToRefreshListView listView;
	ScoreAdapter adapter;
	/**
	 * Current page number, shared with ScoreRefreshListener; it is 1 after onCreate and after each
	 * pull-down.
	 */
	int page;
	LoadErrorView errorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		page = 1;
		showTitle("积分明细");
		listView.setMode(Mode.BOTH);

		listView.setOnRefreshListener(new ScoreRefreshListener(this));
		adapter = new ScoreAdapter(this);
		listView.setAdapter(adapter);
		View capsView = LayoutInflater.from(this).inflate(R.layout.score_list_header,null);
		listView.getRefreshableView().addHeaderView(capsView);
		errorView = new LoadErrorView(this);
		errorView.setViewState(LoadErrorView.GONEALL_TAG);
		listView.getRefreshableView().addHeaderView(errorView);
		loadPage(page, true);
	}

	void loadPage(int page, boolean isRefresh) {
		// The page that was asked for goes to the callback together with isRefresh.
		ApiClient.getScoreRecords(getUser().getUserId(), page, new ScoreListCallback(this, isRefresh,page));
	}
}
