/*
 * Entry screen for a user without an account, offering three ways in: scan an invite QR code, log
 * in, or register with a typed invite code. It extends Activity directly, so it keeps its own
 * getUser instead of the one in BaseActivity. The newest instance is kept in a static field, and
 * leaving with back also finishes the main tab screen.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.user.LoginActivity;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

@ContentView(R.layout.activity_first_using)
public class FirstUsingActivity extends Activity {

	@ViewInject(R.id.inviteCodeInput)
	private EditText inviteCodeInput;

	@ViewInject(R.id.loginLink)
	private TextView loginLink;

	public static FirstUsingActivity currentInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		// Overwritten by each new instance, so it always points at the most recently created one.
		currentInstance = FirstUsingActivity.this;

		// 设置下划线
		loginLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		loginLink.setTextColor(Color.WHITE);
	}

	// 扫描Qcode
	@OnClick(R.id.scanQcodeBtn)
	private void scanQcodeBtnPress(View view) {
		startActivity(new Intent(FirstUsingActivity.this, CaptureActivity.class));
	}

	// 已有账号登录
	@OnClick(R.id.loginLink)
	private void loginBtnPress(View v) {
		startActivity(new Intent(FirstUsingActivity.this, LoginActivity.class));
	}

	// 自动注册
	@OnClick(R.id.autoRigest)
	private void autoRigestBtnPress(View v) {
		// Blank or space-only input is rejected. Otherwise the trimmed code is sent as-is, so "
		// ab12 " becomes "ab12", unlike the scanner, which prefixes the uid with zklm.
		String inviteCode = inviteCodeInput.getText().toString().trim();
		if (inviteCode.equals("")) {
			ToastUtils.showToast(this, "请输入邀请码");
		} else {
			ApiClient.register(inviteCode, new FirstUsingRegisterCallback(this));

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public UserDto getUser() {
		// Creates a new DbUtils on each call and returns the first UserDto, or null after a
		// DbException.
		DbUtils db = DbUtils.create(this);
		UserDto user;
		try {
			user = db.findFirst(UserDto.class);
		} catch (DbException e) {
			user = null;
			e.printStackTrace();
		}
		return user;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Requires MainTabActivity.instance to be set, because that screen is finished together
		// with this one.
		MainTabActivity.instance.finish();
		finish();
	}
}
