/*
 * Shows the user's QR code, which encodes a portal URL carrying the user id, together with the
 * user's name and avatar. Each time the screen resumes it asks the server for an active order,
 * with PayMessageCallback handling the reply. The paused flag is cleared in onResume and set in
 * onPause. checkActiveOrder sends its request only while that flag is false, so calls made after
 * onPause send nothing.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.util.QrCodeUtils;
import com.beltevio.zhekoulianmeng.widgets.RoundCornerImageView;

@ContentView(R.layout.activity_my_qrcode)
public class MyQRCodeActivity extends BaseActivity {

	@ViewInject(R.id.userQRCode)
	private ImageView qrCodeImage;

	@ViewInject(R.id.userName)
	private TextView nameText;

	@ViewInject(R.id.userPhoto)
	private RoundCornerImageView avatarImage;

	int qrWidth = 300;
	int qrHeight = 300;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("我的二维码");
		String url = "http://www.shop-portal.example/?uid="
				+ getUser().getUserId();
		Bitmap qrCode = QrCodeUtils.createQrCode(url);
		qrCodeImage.setImageBitmap(qrCode);
		nameText.setText(getUser().getModifyUserName());
		loadAvatar();
		// onResume also clears the flag, so this only sets the value before the first resume.
		paused = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		checkActiveOrder();
	}

	private void loadAvatar() {
		avatarImage.setCornerRadius(10);
		// The fallback image is set before display so a failed load shows it.
		getBitmapUtils().configDefaultLoadFailedImage(R.drawable.no_image);
		UserDto user = getUser();
		// Same avatar URL pattern as MyActivity: user id directory, then "touxiang" followed by
		// the avatar number and ".jpg".
		String imageUrl = "http://203.0.113.10/uploads/touxiang/" + user.getUserId()
				+ "/touxiang" + user.getTouxiang() + ".jpg";
		getBitmapUtils().display(avatarImage, imageUrl,
				new QrCodeLoadCallback(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}
	
	boolean paused;

	void checkActiveOrder() {
		// The flag check is all that keeps this request from being sent after onPause.
		if (!paused) {
			ApiClient.getActiveOrder(
					getUser().getUserId() + "", new PayMessageCallback(
							this));
		}
	}

}
