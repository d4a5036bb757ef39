/*
 * Lists rob records for the stored user in a pull-to-refresh list that can load from both ends.
 * Item clicks and refreshes are handled by listener classes that receive this activity. loadData
 * requests the current page and passes the clear flag on to the data callback.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.net.ApiClient;

@ContentView(R.layout.activity_rob)
public class EverydayActivity extends BaseActivity {

	@ViewInject(R.id.listView)
	PullToRefreshListView listView;

	TextView headerText;

	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("天天抢钱");
		// BOTH enables both the pull-down and the pull-up gesture.
		listView.setMode(Mode.BOTH);
		listView.setOnItemClickListener(new EverydayItemClickListener(this));
		listView.setOnRefreshListener(new EverydayRefreshListener(this));
		listAdapter = new RobListAdapter(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.everyday_header_view, null);
		headerText = (TextView) v.findViewById(R.id.headerText);
		// The header is added before setAdapter, which older ListView versions require.
		listView.getRefreshableView().addHeaderView(v);
		listView.setAdapter(listAdapter);
	
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back reloads the list from its first page.
		page = 1;
		loadData(true);
	}

	RobListAdapter listAdapter;

	void loadData(boolean clear) {
		// This needs a stored user, because a null from getUser would throw here. The user id is
		// sent as a string together with the current page.
		ApiClient.getRobRecords(getUser().getUserId() + "", page, new EverydayDataCallback(this, clear));
	}
}
