/*
 * Shows a static about screen. xUtils injection applies the annotated layout, and it must run
 * before showTitle looks up the title view.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.beltevio.zhekoulianmeng.R;

@ContentView(R.layout.activity_about)
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		
		showTitle("关于惠享汇");
	}
}
