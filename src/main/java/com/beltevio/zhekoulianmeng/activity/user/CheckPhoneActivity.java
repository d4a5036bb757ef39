/*
 * Verifies a phone number by SMS for one of two flows, chosen by the TYPE extra: "findpassword"
 * leads to FindPasswordActivity, and any other value (or none) binds the phone to the logged-in
 * user. The send button first asks the server about the phone through checkPhoneBound. sendCode
 * makes a 4-digit code on the device, starts a countdown, remembers the phone and asks the server
 * to text the code. The next button compares the typed code with sentCode held in memory. The
 * phone carried forward is the one stored by sendCode, not whatever the field holds later.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.util.ActivityCollector;
import com.beltevio.zhekoulianmeng.util.StringUtils;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

@ContentView(R.layout.activity_check_phone)
public class CheckPhoneActivity extends BaseActivity {

	@ViewInject(R.id.enterPhone)
	private EditText phoneInput;
	@ViewInject(R.id.enterCheckCode)
	private EditText codeInput;
	@ViewInject(R.id.sendCheckCode)
	Button sendCodeButton;

	String sentCode = "";
	String phone = "";

	int countdownSeconds = 60;
	/**
	 * Field initializers run in order, so this copies 60 from countdownSeconds.
	 */
	int remainingSeconds = countdownSeconds;

	@OnClick(R.id.sendCheckCode)
	private void sendYanzhengmaBtnPress(View v) {
		// Only an empty field after trimming is rejected here; the number's format is checked
		// later in sendCode.
		if (phoneInput.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "输入手机号");
		} else {
			ApiClient.checkPhoneBound(phoneInput.getText().toString().trim(),
					new CheckPhoneCheckCallback(this));
		}
	}

	void sendCode() {
		// A new code replaces sentCode on every call, before the number is validated.
		sentCode = StringUtils.randomDigits(4);
		// This local shadows the field; the field is assigned only once the number passes the
		// mobile-number check.
		String phone = phoneInput.getText().toString().trim();
		if (!StringUtils.isMobilePhone(phone)) {
			ToastUtils.showToast(this, "请输入正确的手机号");
		} else {
			// The countdown runs only for a code that is sent.
			Handler handler = new Handler();
			// The task receives the handler it was posted to, and its first run comes 10 ms later
			// on the thread that created the handler.
			handler.postDelayed(new CountdownTask(this, handler), 10);
			this.phone = phone;
			ApiClient.sendSmsCode(sentCode, phone, new SendCodeCallback(this));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		Intent intent = getIntent();
		// Calling equals on the literal keeps a missing TYPE extra (null) from throwing; null
		// takes the binding branch.
		if ("findpassword".equals(intent.getStringExtra("TYPE"))) {
			showTitle("检查手机");
		} else {
			showTitle("绑定手机号");
		}

		ActivityCollector.getInstance().addActivity(this);
	}

	@OnClick(R.id.nextButton)
	protected void nextBtnPress(View v) {
		String verificationCode = codeInput.getText().toString().trim();
		if (verificationCode.equals("")) {
			ToastUtils.showToast(this, "信息填写不完整");
		} else if (verificationCode.equals(sentCode)) {
			Intent intent = getIntent();
			if ("findpassword".equals(intent.getStringExtra("TYPE"))) {
				// 找回密码
				Intent intent1 = new Intent(this, FindPasswordActivity.class);
				intent1.putExtra("userPhone", phone);
				startActivity(intent1);
			} else {
				// 绑定手机号
				ApiClient.bindPhone(getUser().getUserId() + "", phone,
						new BindPhoneCallback(this));
			}
		} else {
			ToastUtils.showToast(this, "验证码错误");
		}
	}

}
