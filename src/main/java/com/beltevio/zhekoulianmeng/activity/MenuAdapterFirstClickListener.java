/*
 * Click listener that MenuListAdapter attaches to the first row of the extra layout shown under
 * menu row 5.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.view.View;

class MenuAdapterFirstClickListener implements View.OnClickListener {

	final MenuListAdapter adapter;

	MenuAdapterFirstClickListener(MenuListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View arg0) {

	}
}
