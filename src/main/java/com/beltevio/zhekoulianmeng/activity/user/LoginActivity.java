/*
 * Login screen: validates that a username and password are filled in, then passes them to
 * checkLogin with a LoginCallback that also receives the username. Its buttons lead elsewhere.
 * Register simply closes this screen. Find password opens CheckPhoneActivity in its "findpassword"
 * mode. A helper reports whether this app's own process is currently in the foreground.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

import java.util.List;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

	@ViewInject(R.id.text_phone)
	private EditText usernameInput;
	@ViewInject(R.id.text_password)
	private EditText passwordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("用户登录");
	}

	@OnClick(R.id.registButton)
	private void registBtn(View view) {
		// Only finishes this activity, returning to whatever screen is below it on the back stack.
		finish();
	}

	@OnClick(R.id.findPasswordButton)
	private void findPasswordBtnPress(View view) {
		Intent intent = new Intent(this, CheckPhoneActivity.class);
		// This TYPE value makes CheckPhoneActivity title itself for recovery and forward to
		// FindPasswordActivity.
		intent.putExtra("TYPE", "findpassword");
		startActivity(intent);
	}

	@OnClick(R.id.loginButton)
	private void loginBtnPress(View view) {
		String username = usernameInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		// The username is checked before the password, so only one message shows when both are
		// empty.
		if (username.equals("")) {
			ToastUtils.showToast(this, "请填写用户名");
		} else if (password.equals("")) {
			ToastUtils.showToast(this, "请填写密码");
		} else {
			ApiClient.checkLogin(username, password, new LoginCallback(this,
					username));
		}
	}

	/**
	 * 检查当前进程是否在运行中的进程列表里，并且在前台
	 */
	final boolean isAppForeground() {
		// Looks for the running process with this process's pid whose name equals the package
		// name. It returns true only if that entry also has foreground importance; every other
		// case, including no match, falls through to false.
		ActivityManager am = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am
				.getRunningAppProcesses();
		String packageName = this.getPackageName();
		int pid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : list) {
			if (info.pid == pid && packageName.equals(info.processName)
					&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}
}
