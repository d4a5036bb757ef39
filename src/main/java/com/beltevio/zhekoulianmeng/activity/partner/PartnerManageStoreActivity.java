/*
 * Shows the store management layout and lets ViewUtils.inject bind any annotated views; unlike its
 * sibling screens, it sets no title and wires no listeners.
 */
package com.beltevio.zhekoulianmeng.activity.partner;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;

@ContentView(R.layout.activity_partner_manage_store)
public class PartnerManageStoreActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
	}
}
