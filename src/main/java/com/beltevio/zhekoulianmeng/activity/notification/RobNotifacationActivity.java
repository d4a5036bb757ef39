/*
 * Sets up a pull-to-refresh list for rob-money messages, where any row tap opens the spend detail
 * screen. The first load in onCreate and each later pull both go through refreshData, which
 * RobRefreshListener calls back into.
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
public class RobNotifacationActivity extends BaseActivity {
	
	@ViewInject(R.id.listView)
	RTPullListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the listeners are set, because listView is null until injection.
		ViewUtils.inject(this);
		
		listView.setOnItemClickListener(new RobItemClickListener(this));
		listView.setonRefreshListener(new RobRefreshListener(this));
		
		showTitle("抢钱信息");
		refreshData();
	}

	void refreshData() {//刷新数据
		
	}
}
