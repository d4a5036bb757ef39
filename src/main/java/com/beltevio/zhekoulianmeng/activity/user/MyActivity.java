/*
 * "Me" hub screen. Each row opens another activity: personal info, spending, wallet, followed
 * items, business, settings, name and password, QR code, or phone binding. Logout asks for
 * confirmation before LogoutListener runs. onCreate shows the nickname and wires an ImagePicker to
 * an AvatarUploader for the current user. onActivityResult hands picker results back to that
 * ImagePicker. onResume reloads the avatar from a URL built from the user's id and avatar number,
 * and refreshes the nickname. Both are refreshed every time the screen returns to the front.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import android.app.AlertDialog;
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
import com.beltevio.zhekoulianmeng.activity.BusinessActivity;
import com.beltevio.zhekoulianmeng.activity.SettingActivity;
import com.beltevio.zhekoulianmeng.activity.attention.AttentionActivity;
import com.beltevio.zhekoulianmeng.activity.spend.MyWalletActivity;
import com.beltevio.zhekoulianmeng.activity.wallet.SpendActivity;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.util.ImagePicker;
import com.beltevio.zhekoulianmeng.widgets.RoundCornerImageView;

@ContentView(R.layout.activity_my)
public class MyActivity extends BaseActivity {

	@ViewInject(R.id.userPhoto)
	RoundCornerImageView userAvatar;

	@ViewInject(R.id.userName)
	private TextView nicknameText;

	@OnClick(R.id.myPersonalInfo)
	private void personalInfoBtnPress(View v) {
		Intent intent = new Intent(this, UserInfoActivity.class);
		this.startActivity(intent);
	}

	@OnClick(R.id.mySpend)
	private void mySpendBtnPress(View v) {
		Intent intent = new Intent(this, SpendActivity.class);
		this.startActivity(intent);
	}

	@OnClick(R.id.myWallet)
	private void myWalletBtnPress(View v) {
		Intent intent = new Intent(this, MyWalletActivity.class);
		this.startActivity(intent);
	}

	@OnClick(R.id.myAttention)
	private void myAttentionBtnPress(View v) {
		Intent intent = new Intent(this, AttentionActivity.class);
		this.startActivity(intent);
	}

	@OnClick(R.id.myBusiness)
	private void businessBtnPress(View v) {
		Intent intent = new Intent(this, BusinessActivity.class);
		this.startActivity(intent);
	}

	@OnClick(R.id.settingButton)
	private void settingBtnPress(View v) {
		Intent intent = new Intent(this, SettingActivity.class);
		this.startActivity(intent);
	}

	/**
	 * The handler has an empty body, so tapping this row does nothing.
	 */
	@OnClick(R.id.user_wx)
	private void userWxBtnPress(View v) {
	}

	@OnClick(R.id.user_modify_pwd)
	private void userModifyPwdBtnPress(View v) {
		Intent intent = new Intent(this, ModifyNamePwdActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.user_qrcode)
	private void userQrcodeBtnPress(View v) {
		Intent intent = new Intent(this, MyQRCodeActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.user_phone)
	private void userPhoneBtnPress(View v) {
		// Starts CheckPhoneActivity without a TYPE extra, which puts it in phone-binding mode.
		Intent intent = new Intent(this, CheckPhoneActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.logoutButton)
	private void logoutBtnPress(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("您确定要退出登录吗？");
		builder.setPositiveButton("确定", new LogoutListener(this));
		// A null listener means the negative button only dismisses the dialog.
		builder.setNegativeButton("取消", null);
		AlertDialog dialog = builder.create();
		dialog.show();

	}

	/**
	 * Created in onCreate. onActivityResult forwards every result to it, whatever the request
	 * code.
	 */
	ImagePicker photoHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		hideRightButton();
		showTitle("我的");
		// An empty name shows a placeholder. equals is called on the value directly, so a null
		// name would throw here.
		String alias = getUser().getModifyUserName();
		if (alias.equals("")) {
			nicknameText.setText("未设置名称");
		} else {
			nicknameText.setText(alias);
		}
		getBitmapUtils().configDefaultLoadFailedImage(
				getResources().getDrawable(R.drawable.no_image));
		UserDto user = getUser();
		// The picker is tied to this activity so it can start picking activities, whose results
		// arrive in onActivityResult.
		photoHelper = new ImagePicker(this);
		photoHelper.setListener(new AvatarUploader(this, user));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		photoHelper.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume checks for a missing user, but onCreate dereferences getUser() without such a
		// check.
		if (getUser() != null) {
			getBitmapUtils().configDefaultLoadFailedImage(
					getResources().getDrawable(R.drawable.no_image));
			// For user id 42 with avatar number 3, this builds
			// .../uploads/touxiang/42/touxiang3.jpg. A changing avatar number gives a new URL for
			// each upload.
			String imageUrl = "http://203.0.113.10/uploads/touxiang/"
					+ getUser().getUserId() + "/touxiang"
					+ getUser().getTouxiang() + ".jpg";
			getBitmapUtils().display(userAvatar, imageUrl);
			String alias = getUser().getModifyUserName();
			if (alias.equals("")) {
				nicknameText.setText("未设置名称");
			} else {
				nicknameText.setText(alias);
			}
		}
	}
}
