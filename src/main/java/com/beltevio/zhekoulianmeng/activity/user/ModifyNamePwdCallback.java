package com.beltevio.zhekoulianmeng.activity.user;

import com.lidroid.xutils.exception.DbException;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

/**
 * On success stores the new name on the local user, so the main tab stops asking for one, and
 * closes the page.
 */
class ModifyNamePwdCallback extends ResultCallback<String> {
	final ModifyNamePwdActivity activity;
	private final String newName;

	ModifyNamePwdCallback(ModifyNamePwdActivity activity, String newName) {
		super();
		this.activity = activity;
		this.newName = newName;
	}

	@Override
	public void onResult(String result, int code, String message) {
		if (code == 1) {
			UserDto user = activity.getUser();
			try {
				user.setModifyUserName(newName);
				// Every stored user row is removed before the save, so the local table keeps a
				// single user.
				activity.dbUtils.deleteAll(UserDto.class);
				activity.dbUtils.save(user);
			} catch (DbException e) {
				e.printStackTrace();
			}
			// This runs whether or not the local save succeeded. A DbException is only printed.
			ToastUtils.showToast(activity, "修改成功");
			activity.finish();
		} else {
			ToastUtils.showToast(activity, message);
		}
	}
}
