/*
 * Toggles MenuActivity's drawer panel from a button, closing it while drawerOpen is set and
 * opening it otherwise; MenuDrawerToggle keeps that flag in step with the drawer.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.view.View;

class MenuDrawerButtonListener implements View.OnClickListener {

	final MenuActivity activity;

	MenuDrawerButtonListener(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.drawerOpen) {
			activity.drawerLayout.closeDrawer(activity.drawerPanel);
		} else {
			activity.drawerLayout.openDrawer(activity.drawerPanel);
		}
	}
}
