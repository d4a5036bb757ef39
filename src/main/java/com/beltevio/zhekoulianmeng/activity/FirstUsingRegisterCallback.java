/*
 * Completes registration from FirstUsingActivity: on code 1 it stores the returned user locally,
 * shows a success toast and moves to MainTabActivity; otherwise it toasts the server's message.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

class FirstUsingRegisterCallback extends ResultCallback<UserDto> {

	final FirstUsingActivity activity;
	
	FirstUsingRegisterCallback(FirstUsingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(UserDto data, int code, String message) {
		if (code == 1) {
			DbUtils db = DbUtils.create(activity);
			try {
				data.setModifyUserName("");
				// deleteAll runs before save, so the returned user is the only UserDto row kept.
				db.deleteAll(UserDto.class);
				db.save(data);

				int id = activity.getUser().getUserId();
				System.out.println(id);
			} catch (DbException e) {
				// A database error is only logged; the toast and navigation still happen.
				e.printStackTrace();
			}
			ToastUtils.showToast(activity, "注册成功");
			Intent intent = new Intent(activity,
					MainTabActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			ToastUtils.showToast(activity, message);
		}
	}

}
