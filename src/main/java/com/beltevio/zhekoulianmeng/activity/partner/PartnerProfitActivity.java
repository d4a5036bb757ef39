/*
 * Shows profit rows from ProfitAdapter in a plain ListView, and tapping any row opens
 * PartnerProfitDetailActivity. ViewUtils.inject must bind listView before the adapter and listener
 * are attached.
 */
package com.beltevio.zhekoulianmeng.activity.partner;

import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;

@ContentView(R.layout.activity_partner_profit)
public class PartnerProfitActivity extends BaseActivity {

	@ViewInject(R.id.activity_partner_profit_list)
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		listView.setAdapter(new ProfitAdapter(this));
		listView.setOnItemClickListener(new ProfitItemClickListener(this));
	}
}
