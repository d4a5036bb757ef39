/*
 * Password step of registration. It reads the "userPhone" extra and checks that the trimmed
 * password has at least six characters, showing a message if it does not. It joins
 * ActivityCollector like the other phone-flow screens.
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
import com.beltevio.zhekoulianmeng.util.ActivityCollector;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

@ContentView(R.layout.activity_regist_set_password)
public class RegistSetPasswordActivity extends BaseActivity {

	@ViewInject(R.id.enterPassword)
	private EditText passwordInput;

	@OnClick(R.id.registButton)
	private void registBtnPress(View v) {
		// The extra is read but its value is discarded.
		this.getIntent().getStringExtra("userPhone");
		String password = passwordInput.getText().toString().trim();
		// Six or more characters pass this check. When the check passes, the method does nothing
		// further.
		if (password.length() < 6) {
			ToastUtils.showToast(this, "密码应大于6位");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("填写密码");
		// Shares ActivityCollector with CheckPhoneActivity and FindPasswordActivity.
		ActivityCollector.getInstance().addActivity(this);
	}

}
