/*
 * Shows the shared rob-detail layout, with xUtils view injection and no other logic.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.beltevio.zhekoulianmeng.R;

@ContentView(R.layout.activity_share_rob_detail)
public class ShareRobDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
	}

}
