/*
 * Registration screen that only inflates its layout, injects views and sets the title.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;

@ContentView(R.layout.activity_regist)
public class RegistActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		// No click handlers are bound here, so the layout's controls do nothing through this
		// class.
		showTitle("免费注册");
	}

}
