/*
 * Shows a pull-to-refresh list titled as merchant update notices, backed by
 * PartnerNotificationAdapter, where any row tap opens the spend detail screen.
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
public class PartnetNotifacationActivity extends BaseActivity {

	@ViewInject(R.id.listView)
	RTPullListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run before listView is touched, since the field stays null until
		// ViewUtils fills it from the @ContentView layout.
		ViewUtils.inject(this);
		listView.setAdapter(new PartnerNotificationAdapter(this));
		listView.setOnItemClickListener(new PartnerItemClickListener(this));
		
		showTitle("商家更新通知");
	}	
}
