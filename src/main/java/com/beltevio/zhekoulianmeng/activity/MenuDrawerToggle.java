package com.beltevio.zhekoulianmeng.activity;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Keeps MenuActivity.drawerOpen set while the drawer is open, so the menu button knows whether to
 * close or open it.
 */
class MenuDrawerToggle extends ActionBarDrawerToggle {

	final MenuActivity activity;

	MenuDrawerToggle(MenuActivity activity, Activity am, DrawerLayout mDrawer, int imageRes, int openDrawer, int closeDrawer) {
		super(am, mDrawer, imageRes, openDrawer, closeDrawer);
		this.activity = activity;
	}

	@Override
	public void onDrawerClosed(View view) {
		activity.drawerOpen = false;
		activity.getActionBar().setTitle(activity.pageTitle);
		// Rebuilds the options menu after the drawer state changes.
		activity.invalidateOptionsMenu();
	}

	@Override
	public void onDrawerOpened(View view) {
		activity.drawerOpen = true;
		activity.getActionBar().setTitle(activity.pageTitle);
		activity.invalidateOptionsMenu();
	}
}
