/*
 * Registration result handler for CaptureActivity: code 1 replaces the locally stored user with
 * the returned one, toasts success, finishes the capture screen and opens MainTabActivity; any
 * other code toasts the server message.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

class RegisterResultCallback extends ResultCallback<UserDto> {

	final CaptureActivity activity;
	
	RegisterResultCallback(CaptureActivity activity) {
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
				// The database error is only logged; success handling continues.
				e.printStackTrace();
			}
			ToastUtils.showToast(activity, "注册成功");
			activity.finish();
			Intent mainIntent = new Intent(activity, MainTabActivity.class);
			activity.startActivity(mainIntent);
		} else {
			ToastUtils.showToast(activity, message);
		}
	}

}
