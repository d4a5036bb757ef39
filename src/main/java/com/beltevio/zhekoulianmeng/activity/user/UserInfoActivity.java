/*
 * Profile screen that reloads the avatar and display name each time it resumes and lets the user
 * replace the avatar or log out. Tapping the photo starts an ImagePicker whose chosen image goes
 * to an AvatarUploader built with the current user. The picker learns of the chosen image only
 * because onActivityResult forwards every result to it. Logout goes through a confirmation dialog
 * whose positive button runs LogoutListener.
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
import com.beltevio.zhekoulianmeng.util.ImagePicker;
import com.beltevio.zhekoulianmeng.widgets.RoundCornerImageView;

/**
 * 个人信息: 点头像从相册选图上传, 退出登录
 */
@ContentView(R.layout.activity_user_info)
public class UserInfoActivity extends BaseActivity {

	@ViewInject(R.id.userPhoto)
	RoundCornerImageView avatarView;

	@ViewInject(R.id.userName)
	private TextView nicknameText;

	ImagePicker photoHelper;

	@OnClick(R.id.userPhoto)
	private void userPhotoBtnPress(View v) {
		photoHelper.pickImage();
	}

	@OnClick(R.id.logoutButton)
	private void logoutBtnPress(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("您确定要退出登录吗？");
		builder.setPositiveButton("确定", new LogoutListener(this));
		builder.setNegativeButton("取消", null);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ViewUtils.inject applies the @ContentView layout, fills the @ViewInject fields and wires
		// the @OnClick methods, so it must run before showTitle and before any view is touched.
		ViewUtils.inject(this);
		showTitle("个人信息");
		// photoHelper must exist before a click or an activity result arrives, because both call
		// it without a null check.
		photoHelper = new ImagePicker(this);
		photoHelper.setListener(new AvatarUploader(this, getUser()));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		photoHelper.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no logged-in user, nothing is loaded and the views keep whatever they showed
		// before.
		if (getUser() != null) {
			getBitmapUtils().configDefaultLoadFailedImage(
					getResources().getDrawable(R.drawable.no_image));
			// The avatar path joins the user id and the touxiang number, e.g. user 42 with
			// touxiang "3" ends in 42/touxiang3.jpg. Because it is rebuilt on every resume, a
			// changed touxiang yields a new URL.
			String imageUrl = "http://203.0.113.10/uploads/touxiang/"
					+ getUser().getUserId() + "/touxiang"
					+ getUser().getTouxiang() + ".jpg";
			getBitmapUtils().display(avatarView, imageUrl);
			String alias = getUser().getModifyUserName();
			// An empty modifyUserName means no name has been set, so a placeholder text is shown
			// instead.
			if (alias.equals("")) {
				nicknameText.setText("未设置名称");
			} else {
				nicknameText.setText(alias);
			}
		}
	}
}
