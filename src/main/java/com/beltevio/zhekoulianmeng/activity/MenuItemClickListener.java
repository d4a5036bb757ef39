/*
 * Handles taps on the drawer menu list: row 0 opens an account screen and every other row switches
 * MenuActivity to the fragment one index lower.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.exception.DbException;
import com.beltevio.zhekoulianmeng.activity.user.LoginActivity;
import com.beltevio.zhekoulianmeng.activity.user.UserInfoActivity;
import com.beltevio.zhekoulianmeng.dto.UserDto;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final MenuActivity activity;

	MenuItemClickListener(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			try {
				UserDto userDto = activity.dbUtils.findFirst(UserDto.class);
				// Row 0 is the user entry: the first UserDto stored in the local database decides
				// whether to log in or show user info.
				if (userDto == null) {// 还没登录
					activity.startActivity(new Intent(activity, LoginActivity.class));
				} else {// 已经登录
					activity.startActivity(new Intent(activity, UserInfoActivity.class));
				}
			} catch (DbException e) {
				// On a database error the trace is printed and no screen opens.
				e.printStackTrace();
			}
		} else {
			// Rows are offset by the user entry, so tapping row 3 shows fragment 2.
			activity.showFragment(position - 1);
		}
	}
}
