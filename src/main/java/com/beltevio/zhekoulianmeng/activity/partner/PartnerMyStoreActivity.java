/*
 * Lists stores through MyStoreAdapter and sends any row tap to PartnerManageStoreActivity.
 * ViewUtils.inject must run before the adapter is set, since listView is null until injection
 * fills it.
 */
package com.beltevio.zhekoulianmeng.activity.partner;

import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;

@ContentView(R.layout.activity_partner_my_store_list)
public class PartnerMyStoreActivity extends BaseActivity {

	@ViewInject(R.id.activity_partner_my_store_list)
	ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		listView.setAdapter(new MyStoreAdapter(this));
		listView.setOnItemClickListener(new MyStoreItemClickListener(this));
	}
}
