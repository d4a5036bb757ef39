/*
 * Parent for the app's screens, holding shared helpers and lifecycle hooks. onCreate builds the
 * bitmap and database helpers that getUser depends on. onResume and onPause keep Umeng session
 * tracking and a download broadcast receiver paired. The title, button and progress-dialog helpers
 * look views up by fixed ids, so a subclass must set a layout with those ids first. share fills
 * reusable WeChat friend and moments content objects and opens the Umeng share panel.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.util.AppConstants;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class BaseActivity extends FragmentActivity {

	public Button showButton;
	public Button hideButton;

	private TextView titleView;

	/**
	 * The receiver is created with this activity and is registered only between onResume and
	 * onPause.
	 */
	private BroadcastReceiver downloadReceiver = new AppDownloadReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getUser and any code reading dbUtils or bitmapUtils need onCreate to have run first,
		// because both helpers are made here.
		bitmapUtils = new BitmapUtils(this);
		dbUtils = DbUtils.create(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);

		// The filter covers both a finished download and a tap on the download notification, so
		// the receiver gets both broadcasts.
		IntentFilter completeFilter = new IntentFilter();
		completeFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		completeFilter
				.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);

		registerReceiver(downloadReceiver, completeFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// This balances the registration in onResume; an unmatched unregister throws
		// IllegalArgumentException, so the two calls must stay paired.
		unregisterReceiver(downloadReceiver);
	}

	public DbUtils dbUtils;
	public BitmapUtils bitmapUtils;

	public BitmapUtils getBitmapUtils() {
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(this);
		}
		return bitmapUtils;
	}

	public UserDto getUser() {
		UserDto user;
		try {
			// Returns the first stored UserDto row. A DbException is printed and turned into null,
			// so callers must handle a null user.
			user = dbUtils.findFirst(UserDto.class);
		} catch (DbException e) {
			user = null;
			e.printStackTrace();
		}
		return user;
	}

	public void showTitle(String title) {
		// The view is looked up on every call, so this works only after a layout containing
		// R.id.title has been set.
		titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText(title);
	}

	protected void onLoadStart() {

	}

	protected void onLoadEnd() {

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The home (up) item closes this screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public ProgressDialog progressDialog;

	/**
	 * It is public and takes one View parameter, so a layout can bind it by name as a click
	 * handler.
	 */
	public void back(View v) {
		onBackPressed();
	}

	public void hideRightButton() {
		((Button) this.findViewById(R.id.button)).setVisibility(View.GONE);
	}

	public Button getActionButton() {
		return ((Button) this.findViewById(R.id.actionButton));
	}

	public void toggleButtons() {
		// This class never assigns showButton or hideButton, so a subclass must set both before
		// calling this.
		hideButton.setVisibility(View.GONE);
		showButton.setVisibility(View.VISIBLE);
	}

	public ProgressDialog getProgressDialog() {
		// The dialog is created once and reused, and touches outside it do not dismiss it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("正在努力加载...");
			progressDialog.setCanceledOnTouchOutside(false);
		}
		return progressDialog;
	}

	WeiXinShareContent weixinShareContent;
	CircleShareContent circleShareContent;

	protected void share(String title, String content, String aUrl, UMImage aImg) {
		// 微信
		String appId = AppConstants.wxAppId;
		String appSecret = AppConstants.wxAppSecret;
		// Both handlers use the same app id and secret; the second is switched to moments by
		// setToCircle(true).
		UMWXHandler wxHandler = new UMWXHandler(this, appId, appSecret);
		wxHandler.addToSocialSDK();

		// 添加微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(this, appId, appSecret);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		// 初始化SDK
		UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		// Limits the share panel to WeChat friends and moments.
		mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
		// 配置微信-----------------------------------
		if (weixinShareContent == null) {
			// Each content object is created once per activity and overwritten on every call, so a
			// share always carries the latest arguments.
			weixinShareContent = new WeiXinShareContent();
		}
		// 设置微信好友分享内容
		weixinShareContent.setShareContent(content);
		// 设置分享图片
		weixinShareContent.setShareImage(aImg);
		// 设置点击分享内容的跳转链接
		weixinShareContent.setTargetUrl(aUrl);
		// 设置分享内容的标题
		weixinShareContent.setTitle(title);
		// 设置shareMedia
		mController.setShareMedia(weixinShareContent);
		// 配置微信---------------------------------------

		// 配置朋友圈-----------------------------------------
		if (circleShareContent == null) {
			circleShareContent = new CircleShareContent();
		}
		// 设置朋友圈分享内容
		circleShareContent.setShareContent(content);
		circleShareContent.setShareImage(aImg);
		circleShareContent.setTargetUrl(aUrl);
		// 设置朋友圈标题
		circleShareContent.setTitle(title);
		mController.setShareMedia(circleShareContent);
		// 配置朋友圈--------------------------------------------------

		mController.getConfig().closeToast();

		// 打开分享
		mController.openShare(this, false);
	
		// A new completion listener is registered after the panel opens, on every call to share.
		mController.registerListener(new ShareCompleteListener(this));

	}

}
