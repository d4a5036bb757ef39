/*
 * Sets up a pull-to-refresh list for spending messages, where row taps open the spend detail
 * screen. refreshData runs once in onCreate and again on each pull through SpendRefreshListener;
 * it calls the inherited getUser and discards the result.
 */
package com.beltevio.zhekoulianmeng.activity.notification;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.widgets.RTPullListView;

@ContentView(R.layout.activity_partner_notification)
public class SpendNotifacationActivity extends BaseActivity {
	
	@ViewInject(R.id.listView)
	RTPullListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		listView.setOnItemClickListener(new SpendItemClickListener(this));
		listView.setonRefreshListener(new SpendRefreshListener(this));
		
		showTitle("消费信息");
		refreshData();
	}
	
	void refreshData() {
		getUser();
	}
}
