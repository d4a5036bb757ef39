/*
 * Click listener that MenuListAdapter attaches to the second row of the extra layout shown under
 * menu row 5.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.view.View;

class MenuAdapterSecondClickListener implements View.OnClickListener {

	final MenuListAdapter adapter;

	MenuAdapterSecondClickListener(MenuListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View arg0) {

	}
}
