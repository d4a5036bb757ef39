/*
 * Sets a new password for the phone passed in the "userPhone" extra, which CheckPhoneActivity
 * supplies after the SMS code matches. The password is checked locally before resetPassword sends
 * it to the server.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.util.ActivityCollector;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

@ContentView(R.layout.activity_find_password)
public class FindPasswordActivity extends BaseActivity {

	@ViewInject(R.id.findConfirmPassword)
	TextView confirmPasswordView;

	@ViewInject(R.id.findNewPassword)
	TextView newPasswordView;

	@OnClick(R.id.submitButton)
	private void submitBtnPress(View v) {
		String password = newPasswordView.getText().toString().trim();
		String confirmPassword = confirmPasswordView.getText().toString()
				.trim();
		// Both trimmed fields need at least 6 characters; length is checked before equality, so
		// short input gets the length message even when the two fields differ.
		if (password.length() >= 6 && confirmPassword.length() >= 6) {
			if (password.equals(confirmPassword)) {
				Intent intent = getIntent();
				// Null if this activity was started without the extra.
				String phone = intent.getStringExtra("userPhone");
				ApiClient.resetPassword(phone, password,
						new FindPasswordCallback(this));
			} else {
				ToastUtils.showToast(this, "密码填写不一致");
			}
		} else {
			ToastUtils.showToast(this, "至少6位密码");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("设置新密码");
		// Registered with ActivityCollector like CheckPhoneActivity, so both screens of the
		// recovery flow are held in the same collector.
		ActivityCollector.getInstance().addActivity(this);
	}

}
