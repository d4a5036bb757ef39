/*
 * Settings screen. It shows the installed version name in the update row and hides logout when no
 * user is stored. It also handles clicks for logout, feedback, the update check, cache clearing,
 * rating in an app market and the about page. Logout deletes every stored UserDto row and closes
 * the screen. The update check registers a global listener, which onDestroy removes.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.util.ToastUtils;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

@ContentView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

	@ViewInject(R.id.check_update_text)
	private TextView versionText;
	@ViewInject(R.id.logout_bt)
	private Button logoutButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		// If the package info cannot be read, the row keeps its layout text.
		try {
			String packageName = getPackageName();
			String version = getPackageManager().getPackageInfo(packageName, 0).versionName;
			versionText.setText("检查更新（当前版本" + version + "）");
		} catch (Exception e) {
		}
		showTitle("设置");
		// Without a stored user there is nothing to log out.
		if (getUser() == null) {
			logoutButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		// The update listener is global; it must not keep this finished screen.
		UmengUpdateAgent.setUpdateListener(null);
		super.onDestroy();
	}

	@OnClick(R.id.logout_bt)
	public void onClickLogout(View v) {
		try {
			// Removes all UserDto rows. If deletion fails, the error is printed and the screen
			// still closes.
			dbUtils.deleteAll(UserDto.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		finish();
	}

	@OnClick(R.id.feed_back)
	public void onFeedBackClick(View v) {
		FeedbackAgent agent = new FeedbackAgent(this);
		agent.startFeedbackActivity();
	}

	@OnClick(R.id.check_update)
	public void onUpdateClick(View v) {
		UmengUpdateAgent.update(this);
		// Each click registers a new SettingUpdateListener, replacing the previous one.
		UmengUpdateAgent.setUpdateListener(new SettingUpdateListener(this));
	}

	@OnClick(R.id.clear_cache)
	public void onClearCacheClick(View v) {
		// Clears the bitmap helper's caches, including disk and memory, before the toast confirms
		// it.
		bitmapUtils.clearCache();
		bitmapUtils.clearDiskCache();
		bitmapUtils.clearMemoryCache();
		ToastUtils.showToast(this, "缓存清除完毕");
	}

	@OnClick(R.id.mark_us)
	public void onMarkUsClick(View v) {
		// Opens this app's page through the market: scheme. With no app that handles it, the
		// user is told so.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.showToast(this, "没有可用的应用市场");
		}
	}

	@OnClick(R.id.about_us)
	public void onAboutUsClick(View v) {
		startActivity(new Intent(this, AboutActivity.class));
	}
}
