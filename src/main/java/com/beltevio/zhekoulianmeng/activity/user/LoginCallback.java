package com.beltevio.zhekoulianmeng.activity.user;

import android.content.Intent;

import com.lidroid.xutils.exception.DbException;
import com.beltevio.zhekoulianmeng.activity.FirstUsingActivity;
import com.beltevio.zhekoulianmeng.activity.MainTabActivity;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

/**
 * Handles the login reply: on code 1 it stores the user (under the name typed in when the server
 * sends none), closes the first-use screen and moves to the main tab.
 */
class LoginCallback extends ResultCallback<UserDto> {

	final LoginActivity activity;
	private final String username;

	LoginCallback(LoginActivity activity, String username) {
		super();
		this.activity = activity;
		this.username = username;
	}

	@Override
	public void onResult(UserDto data, int code, String message) {
		if (code == 1) {
			try {
				// On code 1, data must not be null. The typed username fills in only when the
				// server sends none.
				if (data.getModifyUserName() == null) {
					data.setModifyUserName(username);
				}
				// 只保存一个用户
				activity.dbUtils.deleteAll(UserDto.class);
				activity.dbUtils.save(data);
			} catch (DbException e) {
				// A database failure is only logged; login still goes on to the main tab.
				e.printStackTrace();
			}
			ToastUtils.showToast(activity, "登录成功");
			// The first-use screen is finished through its static instance, so Back from the main
			// tab skips it.
			if (FirstUsingActivity.currentInstance != null) {
				FirstUsingActivity.currentInstance.finish();
			}
			Intent mainIntent = new Intent(activity, MainTabActivity.class);
			activity.startActivity(mainIntent);
			// The login screen closes too, leaving the main tab on top.
			activity.finish();
		} else {
			ToastUtils.showToast(activity, message);
		}
	}
}
