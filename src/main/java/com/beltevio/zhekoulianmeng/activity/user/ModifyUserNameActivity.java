/*
 * Screen for entering a new user name. Saving only checks that the field is not empty.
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
import com.beltevio.zhekoulianmeng.util.ToastUtils;

@ContentView(R.layout.activity_modify_username)
public class ModifyUserNameActivity extends BaseActivity {

	@ViewInject(R.id.newUserName)
	private EditText userNameInput;

	@OnClick(R.id.saveButton)
	protected void modifyBtnPress(View v) {
		// Untrimmed, so a name made only of spaces is accepted.
		if (userNameInput.getText().toString().equalsIgnoreCase("")) {
			ToastUtils.showToast(this, "请填写用户名");
		} else {
			// The result of getUser is ignored, so the entered name is not passed anywhere from
			// this method.
			getUser();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		getUser();
		showTitle("修改用户名");
	}

}
