/*
 * Shows the spend detail layout under its title, then loadUserId turns the current user's id into
 * a string. getUser must return a non-null user here, or onCreate fails.
 */
package com.beltevio.zhekoulianmeng.activity.notification;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;

@ContentView(R.layout.activity_spend_notification_detail)
public class SpendNotificationDetailActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("消费详细");
		loadUserId();
	}
	
	void loadUserId() {
		new StringBuilder(String.valueOf(getUser().getUserId())).toString();
	}

}
