/*
 * Hosts four tabs (home, store list, leader and my), each running its own activity inside a
 * TabHost. Bottom radio buttons switch tabs by the String tag stored on the clicked view. Each
 * resume reads the first stored UserDto from the local database. With no user it opens the
 * first-use screen; with an empty modify name it lays a rename overlay over the whole window. A
 * Back key press shows an exit confirmation instead of leaving.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.leader.LeaderActivity;
import com.beltevio.zhekoulianmeng.activity.user.MyActivity;
import com.beltevio.zhekoulianmeng.dto.UserDto;

/**
 * 本类封装了整个模块的Tab栏内容，不包含标题栏
 */

public class MainTabActivity extends TabActivity {

	/**
	 * Points at the most recently created instance; it is set in onCreate and never cleared here.
	 */
	public static MainTabActivity instance;

	/**
	 * Each tag is both the tab id and its indicator label; the bottom buttons' view tags must
	 * equal these strings for bottomBtnAction to find the tab.
	 */
	private static String tagHome = "tab1", tagStore = "tab2", tagLeader = "tab3", tagMy = "tab4";

	private TabHost tabHost;

	/**
	 * Filled by ViewUtils.inject in onCreate; null before that.
	 */
	@ViewInject( R.id.activity_main_tab_home)
	private RadioButton homeRadio;

	@ViewInject( R.id.activity_main_tab_stores)
	private RadioButton storeRadio;

	@ViewInject( R.id.activity_main_tab_leader)
	private RadioButton leaderRadio;

	@ViewInject( R.id.activity_main_tab_my)
	private RadioButton myRadio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, since window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_tab);
		ViewUtils.inject(this);

		instance = this;

		// Tabs are added in this order, giving them indices 0 to 3.
		tabHost = this.getTabHost();
		addHomeTab();
		addStoreTab();
		addLeaderTab();
		addMyTab();
	}

	/**
	 * Takes the clicked bottom RadioButton, unchecks all four, checks the clicked one, and shows
	 * the tab whose tag is stored on that view; v must be a RadioButton with a String tag.
	 */
	public void bottomBtnAction(View v) {
		clearTabChecks();

		RadioButton rb = (RadioButton) v;
		rb.setChecked(true);
		String tag = (String) v.getTag();
		tabHost.setCurrentTabByTag(tag);
	}

	/**
	 * Unchecks all four buttons so that only the one checked afterwards stays selected.
	 */
	private void clearTabChecks() {

		homeRadio.setChecked(false);
		storeRadio.setChecked(false);
		leaderRadio.setChecked(false);
		myRadio.setChecked(false);
	}

	// 主页
	private void addHomeTab() {
		// The content is an Intent, so the TabHost starts HomeActivity and embeds its window as
		// this tab.
		TabHost.TabSpec spec = tabHost.newTabSpec(tagHome).setIndicator(tagHome);
		Intent intent = new Intent(this, HomeActivity.class);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}

	// 商家列表
	private void addStoreTab() {
		TabHost.TabSpec spec = tabHost.newTabSpec(tagStore).setIndicator(tagStore);
		Intent intent = new Intent(this, StoreListActivity.class);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}

	// 群主活动
	private void addLeaderTab() {
		TabHost.TabSpec spec = tabHost.newTabSpec(tagLeader).setIndicator( tagLeader);
		Intent intent = new Intent(this, LeaderActivity.class);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}

	// 我的界面
	private void addMyTab() {
		TabHost.TabSpec spec = tabHost.newTabSpec(tagMy).setIndicator(tagMy);
		Intent intent = new Intent(this, MyActivity.class);
		spec.setContent(intent);
		tabHost.addTab(spec);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest one.
		setIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume: with no stored user the first-use screen opens, and an empty
		// modify name shows the rename overlay unless it is still shown.
		if (getCurrentUser() == null) {
			startActivity(new Intent(this, FirstUsingActivity.class));
		} else if (getCurrentUser().getModifyUserName().equals("")) {
			showModifyNameTip();
		}
	}

	/**
	 * Opens a DbUtils on this context per call and returns the first stored UserDto; any exception
	 * is swallowed and yields null, which onResume treats as no user.
	 */
	UserDto getCurrentUser() {
		UserDto user = null;
		try {
			user = DbUtils.create(this).findFirst( UserDto.class);
		} catch (Exception e) {
		}
		return user;
	}

	/**
	 * Adds the rename overlay on top of the window's decor view, so it covers the tabs and the
	 * title area.
	 */
	void showModifyNameTip() {
		FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
		// A resume while the overlay is still shown adds no second one.
		if (decorView.findViewById(R.id.activity_main_modify_go) != null) {
			return;
		}
		View layout = LayoutInflater.from(this).inflate(R.layout.activity_main_modify_name, null);
		// Giving the overlay root a click listener makes it clickable, so taps on it do not reach
		// the views underneath.
		layout.setOnClickListener(new MainTabEmptyClickListener(this));
		((Button) layout.findViewById(R.id.activity_main_modify_go)).setOnClickListener( new ModifyPasswordClickListener(this, decorView, layout));
		decorView.addView(layout);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the down event of Back opens the dialog. It returns false without calling super, so
		// default Back handling does not run for it; the up event and all other keys go to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("您是否要退出程序？");
			builder.setPositiveButton("确定", new ExitConfirmListener(this));
			// A null listener means Cancel only dismisses the dialog.
			builder.setNegativeButton("取消", null);
			builder.create().show();
		} else {
			return super.dispatchKeyEvent(event);
		}
		return false;
	}
}
