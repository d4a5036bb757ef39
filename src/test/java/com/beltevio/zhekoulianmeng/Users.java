package com.beltevio.zhekoulianmeng;

import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.lidroid.xutils.DbUtils;

import org.robolectric.RuntimeEnvironment;

/** Test helper: registers users through the app's ApiClient against the stand-in. */
final class Users {
	private Users() {
	}

	/** Registers with an invite code; returns the new user. */
	static UserDto register(String code) {
		UserDto[] out = new UserDto[1];
		ApiClient.register(code, new ResultCallback<UserDto>() {
			@Override
			public void onResult(UserDto user, int status, String msg) {
				out[0] = user;
			}
		});
		Backend.await(() -> out[0] != null);
		return out[0];
	}

	/** Registers and stores the user as the app's signed-in user. */
	static UserDto signIn(String code) throws Exception {
		UserDto user = register(code);
		DbUtils.create(RuntimeEnvironment.getApplication()).save(user);
		return user;
	}
}
