/*
 * Changes the user's login name and password in one request. The three fields are validated in
 * order: name present, both passwords present, passwords equal, then length. Only after that are
 * the current user's id, the new name and the password sent through updateLoginName.
 * ModifyNamePwdCallback receives the new name.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

@ContentView(R.layout.activity_modify_namepwd)
public class ModifyNamePwdActivity extends BaseActivity {

	@ViewInject(R.id.newUserName)
	private EditText newNameInput;
	@ViewInject(R.id.newPassword)
	private EditText newPasswordInput;
	@ViewInject(R.id.confirmNewPassword)
	private EditText confirmPasswordInput;

	@OnClick(R.id.saveButton)
	protected void modifyBtnPress(View v) {
		// Unlike the other forms, these values are not trimmed, so spaces count toward length and
		// a name of only spaces passes.
		String newName = newNameInput.getText().toString();
		String newPassword = newPasswordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();
		if (newName.equalsIgnoreCase("")) {
			ToastUtils.showToast(this, "请填写新用户名");
		} else {
			if (newPassword.equals("") || confirmPassword.equals("")) {
				ToastUtils.showToast(this, "请填写密码");
			} else if (!newPassword.equals(confirmPassword)) {
				ToastUtils.showToast(this, "两次密码不一致");
			} else if (newPassword.length() < 6 || confirmPassword.length() < 6) {
				ToastUtils.showToast(this, "密码少于6位");
			} else {
				UserDto user = getUser();
				ApiClient.updateLoginName(user.getUserId() + "", newName,
						newPassword, new ModifyNamePwdCallback(this, newName));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		// The returned user is not used in this method.
		getUser();
		showTitle("修改用户名");
	}

}
