/*
 * Exercises the My tab and the screens it leads to against a BackendStub from Backend.start(), run
 * before each test and kept in the stub field for checking server-side state. Each test signs in
 * or picks a payer through Jobs, builds activities with Robolectric, drives clicks, gallery
 * results, clock ticks and broadcasts, and waits with Backend.await where a screen answers
 * asynchronously. The download test swaps in a DownloadManager.Request shadow so files land under
 * the external storage root, and decodeQr reads the QR bitmap back with ZXing.
 */
package com.beltevio.zhekoulianmeng;

import static com.beltevio.zhekoulianmeng.Jobs.opened;
import static com.beltevio.zhekoulianmeng.Jobs.openNext;
import static com.beltevio.zhekoulianmeng.Jobs.signIn;
import static com.beltevio.zhekoulianmeng.Jobs.signInAdmin;
import static com.beltevio.zhekoulianmeng.Jobs.storedUser;
import static com.beltevio.zhekoulianmeng.Jobs.text;
import static com.beltevio.zhekoulianmeng.Jobs.texts;
import static com.beltevio.zhekoulianmeng.Jobs.width;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.beltevio.zhekoulianmeng.activity.AboutActivity;
import com.beltevio.zhekoulianmeng.activity.BusinessActivity;
import com.beltevio.zhekoulianmeng.activity.SettingActivity;
import com.beltevio.zhekoulianmeng.activity.user.CheckPhoneActivity;
import com.beltevio.zhekoulianmeng.activity.user.MyActivity;
import com.beltevio.zhekoulianmeng.activity.user.MyNewMessageActivity;
import com.beltevio.zhekoulianmeng.activity.user.MyQRCodeActivity;
import com.beltevio.zhekoulianmeng.activity.user.UserInfoActivity;
import com.beltevio.zhekoulianmeng.dto.SpendDto;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.stub.BackendStub;
import com.beltevio.zhekoulianmeng.util.StorageUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

/** The My tab and what it opens: name and avatar, avatar upload, QR payment, bind phone, business download, settings. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
	/**
	 * Set by start() before every test; tests read users, trades and SMS codes from it.
	 */
	BackendStub stub;

	/**
	 * Backend.start() runs before each test and its stub replaces the one held from the previous
	 * test.
	 */
	@Before
	public void start() throws Exception {
		stub = Backend.start();
	}

	@Test
	public void myTabShowsNameAndAvatarUploadChangesIt() throws Exception {
		// The admin account is user 1 in the stub, as the upload check below shows.
		signInAdmin();
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		assertEquals("admin", text(my, R.id.userName));
		ImageView myAvatar = (ImageView) my.findViewById(R.id.userPhoto);
		// The avatar loads asynchronously; the drawable's width tells which picture arrived: 48
		// for the fallback image, 37 for the uploaded picture.
		Backend.await(() -> myAvatar.getDrawable() != null);
		assertEquals(48, width(myAvatar)); // touxiang0 is not on the stand-in: no_image

		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertEquals("admin", text(info, R.id.userName));
		pickAvatar(info);
		// The upload is done once the stub stores the new avatar name for user 1; the toast may
		// land later, so it has its own wait.
		Backend.await(() -> "1".equals(stub.user(1).get("touxiang")));
		Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("上传头像成功", ShadowToast.getTextOfLatestToast());
		// The local user record is updated as well as the server's.
		assertEquals("1", storedUser().getTouxiang());
		assertEquals(37, width((ImageView) info.findViewById(R.id.userPhoto)));

		MyActivity again = Robolectric.buildActivity(MyActivity.class).setup().get();
		ImageView shown = (ImageView) again.findViewById(R.id.userPhoto);
		// A newly built My screen shows the 37-wide upload rather than the 48-wide fallback.
		Backend.await(() -> width(shown) == 37);

		Jobs.stranger(); // the server refuses the upload: its message is shown
		pickAvatar(Robolectric.buildActivity(UserInfoActivity.class).setup().get());
		Backend.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Taps the avatar and picks a 37x23 picture from the gallery. */
	private static void pickAvatar(UserInfoActivity info) throws Exception {
		info.findViewById(R.id.userPhoto).performClick();
		// The click starts the gallery for a result; the intent is taken so the same intent can be
		// answered below.
		Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		// Any content URI works as long as the shadow resolver is told which stream to return for
		// it.
		Uri image = Uri.parse("content://media/external/images/media/7");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 37x23 PNG gives a width distinct from the 48-wide fallback, so the tests can tell
		// which picture is displayed.
		Bitmap.createBitmap(37, 23, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		shadowOf(info.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
		// Delivering RESULT_OK with the URI sets off the activity's result handling, which reads
		// the registered stream and uploads it.
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
	}

	/**
	 * Decodes the QR shown in an ImageView by copying its bitmap's pixels into an ARGB array for
	 * ZXing; the drawable must be a BitmapDrawable, and ZXing throws if no code is found.
	 */
	static String decodeQr(ImageView v) throws Exception {
		Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
	}

	@Test
	public void qrCodeScreenPollsOrderAndPaysWithCash() throws Exception {
		// The payer is user 2; the balances asserted below start from 66.00 in idealMoney and 1.00
		// in cash.
		Jobs.payer();
		MyQRCodeActivity qr = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
		// The QR encodes a URL ending in the user's id, uid=2.
		assertEquals("http://www.shop-portal.example/?uid=2", decodeQr((ImageView) qr.findViewById(R.id.userQRCode)));
		ImageView avatar = (ImageView) qr.findViewById(R.id.userPhoto);
		Backend.await(() -> width(avatar) == 48);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// A next main-looper task more than 2 s away shows the screen has polled once and
		// scheduled the next poll.
		Backend.await(() -> looper.getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 2000);
		assertNull(shadowOf(qr).peekNextStartedActivity()); // no order yet: asks again in 3 s
		// The trade is created between polls, so only the next poll can find it.
		int id = stub.createTrade(2, 1, "100", "餐饮");
		// Advancing the clock by the 3 s interval lets the scheduled poll run.
		Backend.tick(3000);
		Backend.await(() -> shadowOf(qr).peekNextStartedActivity() != null);
		Intent order = opened(qr, MyNewMessageActivity.class);
		// Jobs.open builds the pay screen from the intent the QR screen started.
		MyNewMessageActivity pay = Jobs.open(MyNewMessageActivity.class, order);
		// Worked: of the 100.00 total, 30.00 is taken from idealMoney, leaving 70.00; 1.00 of cash
		// brings the rest to 69.00.
		assertEquals("老街火锅 100.00 餐饮 30.00 70.00 1.00 69.00", texts(pay, R.id.businessName, R.id.total, R.id.type,
				R.id.discount, R.id.cash, R.id.userCash, R.id.borrowMoney));
		// No warning dialog appears because the 30.00 needed fits within the 66.00 balance.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(((CheckBox) pay.findViewById(R.id.agreeCash)).isChecked());
		// A second screen on the same order is used for toggling, so the first keeps the box as it
		// opened.
		MyNewMessageActivity toggled = Jobs.open(MyNewMessageActivity.class, order);
		toggled.findViewById(R.id.agreeCash).performClick();
		// Unchecking drops the cash part to 0, so the whole 70.00 remains; checking again restores
		// 1.00 and 69.00.
		assertEquals("0 70.00", texts(toggled, R.id.userCash, R.id.borrowMoney));
		toggled.findViewById(R.id.agreeCash).performClick();
		assertEquals("1.00 69.00", texts(toggled, R.id.userCash, R.id.borrowMoney));
		pay.findViewById(R.id.submitPay).performClick(); // the box as the screen opened
		Backend.await(pay::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals("confirmed", stub.tradeState(id));
		// After paying, idealMoney is 66.00 - 30.00 = 36.00 and cash 1.00 - 1.00 = 0.00.
		assertEquals("36.00 0.00", stub.user(2).get("idealMoney") + " " + stub.user(2).get("cash"));
		// The spend record stores the same split: 69.00 money, 30.00 idealMoney, 1.00 cash.
		SpendDto spend = Jobs.<List<SpendDto>>call(cb -> ApiClient.getSpendRecords(2, 1, cb)).get(0);
		assertEquals("老街火锅 69.00 30.00 1.00", spend.getFrom() + " " + spend.getMoney() + " " + spend.getIdealMoney() + " " + spend.getCash());
	}

	@Test
	public void orderBeyondMengYuanWarnsAndCancelRefuses() throws Exception {
		Jobs.payer();
		// The trade exists before the screen opens, so the first poll finds it without a tick.
		int id = stub.createTrade(2, 1, "300", "餐饮");
		MyQRCodeActivity qr = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
		Backend.await(() -> shadowOf(qr).peekNextStartedActivity() != null);
		Intent order = opened(qr, MyNewMessageActivity.class);
		MyNewMessageActivity pay = Robolectric.buildActivity(MyNewMessageActivity.class, order).setup().get();
		// With the same share as the 100 order, 300 needs 90.00; the 66.00 balance covers only
		// part, leaving 90 - 66 = 24 to borrow, which the warning dialog states.
		assertEquals("盟元余额不足", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("支付盟元66.00元，需借贷24.0元"));
		// Cancelling has the server refuse the trade and closes the screen.
		pay.findViewById(R.id.cancelPay).performClick();
		Backend.await(pay::isFinishing);
		assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
		assertEquals("refused", stub.tradeState(id));
		// A new screen from the old intent can still be built, but paying is rejected by the
		// server: the screen stays open and idealMoney is untouched.
		MyNewMessageActivity stale = Robolectric.buildActivity(MyNewMessageActivity.class, order).setup().get();
		stale.findViewById(R.id.submitPay).performClick();
		Backend.await(() -> "订单不存在或已处理".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(stale.isFinishing());
		assertEquals("66.00", stub.user(2).get("idealMoney"));
	}

	@Test
	public void myTabWithoutNameAndItsRows() throws Exception {
		// Signing in with the stub's invite code gives user 2, who has no name set, so the
		// placeholder shows.
		signIn(BackendStub.INVITE_CODE);
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		assertEquals("未设置名称", text(my, R.id.userName));
		// rows and screens are parallel arrays: each row id must start the activity at the same
		// index, named relative to the activity package.
		int[] rows = { R.id.myPersonalInfo, R.id.mySpend, R.id.myWallet, R.id.myAttention, R.id.myBusiness,
				R.id.settingButton, R.id.user_modify_pwd, R.id.user_qrcode, R.id.user_phone };
		String[] screens = { "user.UserInfoActivity", "wallet.SpendActivity", "spend.MyWalletActivity",
				"attention.AttentionActivity", "BusinessActivity", "SettingActivity", "user.ModifyNamePwdActivity",
				"user.MyQRCodeActivity", "user.CheckPhoneActivity" };
		for (int i = 0; i < rows.length; i++) {
			// getNextStartedActivity removes the intent it returns, so each iteration sees only
			// the intent from its own click.
			my.findViewById(rows[i]).performClick();
			assertEquals("com.beltevio.zhekoulianmeng.activity." + screens[i],
					shadowOf(my).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void bindPhoneSendsCodeAndBindsOnTheRightCode() throws Exception {
		signIn(BackendStub.INVITE_CODE);
		CheckPhoneActivity check = Robolectric.buildActivity(CheckPhoneActivity.class).setup().get();
		assertEquals("绑定手机号", text(check, R.id.title));
		((EditText) check.findViewById(R.id.enterPhone)).setText("13900000002");
		// The send is asynchronous; the toast marks the server's answer.
		check.findViewById(R.id.sendCheckCode).performClick();
		Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		// A 10 ms tick lets the countdown write its starting 60 seconds into the button label.
		Backend.tick(10);
		assertEquals("60秒后重发", text(check, R.id.sendCheckCode));
		// The stub keeps the last code sent per number, so the test can enter it.
		String code = stub.lastSmsCode("13900000002");
		EditText codeInput = (EditText) check.findViewById(R.id.enterCheckCode);
		// With the code field still empty, the form is refused at once, with no wait needed.
		check.findViewById(R.id.nextButton).performClick();
		assertEquals("信息填写不完整", ShadowToast.getTextOfLatestToast());
		// The wrong code is chosen to differ from the real one whichever it is.
		codeInput.setText(code.equals("0000") ? "1111" : "0000");
		check.findViewById(R.id.nextButton).performClick();
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		// A wrong code binds nothing on the server.
		assertNull(stub.user(2).get("phone"));
		codeInput.setText(code);
		check.findViewById(R.id.nextButton).performClick();
		Backend.await(check::isFinishing);
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		assertEquals("13900000002", stub.user(2).get("phone"));
	}

	@Test
	public void bindPhoneRefusesEmptyBoundAndBadNumbers() throws Exception {
		signIn(BackendStub.INVITE_CODE);
		CheckPhoneActivity check = Robolectric.buildActivity(CheckPhoneActivity.class).setup().get();
		EditText phone = (EditText) check.findViewById(R.id.enterPhone);
		// An empty number is refused at once; the other two cases need an await.
		check.findViewById(R.id.sendCheckCode).performClick();
		assertEquals("输入手机号", ShadowToast.getTextOfLatestToast());
		// The admin's phone is already bound to user 1, not to the signed-in user 2.
		phone.setText(BackendStub.ADMIN_PHONE);
		check.findViewById(R.id.sendCheckCode).performClick();
		Backend.await(() -> "已绑定".equals(ShadowToast.getTextOfLatestToast()));
		phone.setText("12345");
		check.findViewById(R.id.sendCheckCode).performClick();
		Backend.await(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
		// Neither refusal sends an SMS code.
		assertNull(stub.lastSmsCode(BackendStub.ADMIN_PHONE));
		assertNull(stub.lastSmsCode("12345"));
	}

	/** Robolectric refuses non-standard folders from API 29 on, and puts public folders elsewhere than the storage root; the app targets 22, where the platform's legacy-storage path takes any folder under the root. */
	@Implements(DownloadManager.Request.class)
	public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
		/**
		 * The real Request being shadowed, returned so builder-style chained calls keep working.
		 */
		@RealObject
		DownloadManager.Request request;

		/**
		 * Places the destination at dirType under the external storage root, so the recorded
		 * destination matches the file path the download test builds from
		 * StorageUtils.externalStoragePath.
		 */
		@Implementation
		@Override
		protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
			File dir = new File(Environment.getExternalStorageDirectory(), dirType); // the platform's public dir
			dir.mkdirs();
			setDestinationFromBase(dir, subPath);
			return request;
		}
	}

	@Test
	@Config(shadows = LegacyStorageRequest.class)
	public void businessDownloadsPartnerAppAndInstallsIt() throws Exception {
		// A file left at the download path is deleted by the click, as asserted after it.
		File apk = new File(StorageUtils.externalStoragePath + "/zklm/zklm_buiness.apk");
		apk.getParentFile().mkdirs();
		assertTrue(apk.createNewFile());
		BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class).setup().get();
		ShadowDownloadManager downloads = shadowOf((DownloadManager) business.getSystemService(Context.DOWNLOAD_SERVICE));
		business.findViewById(R.id.downloadBtn).performClick();
		assertFalse(apk.exists());
		// The activity stores the enqueued download id under the key id in default preferences;
		// the test reads it back to find the request.
		long id = PreferenceManager.getDefaultSharedPreferences(business).getLong("id", -1);
		ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
		assertEquals("https://www.partner-app.example/download/app.apk", request.getUri().toString());
		assertEquals(Uri.fromFile(apk), request.getDestination());
		// While the stored download is running, another click only toasts and enqueues nothing, so
		// the count stays 1.
		request.setStatus(DownloadManager.STATUS_RUNNING);
		business.findViewById(R.id.downloadBtn).performClick();
		assertEquals("程序下载中，请耐心等待", ShadowToast.getTextOfLatestToast());
		assertEquals(1, downloads.getRequestCount());
		// After success, with the file present, a click deletes it and enqueues a fresh download
		// under a new stored id.
		request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
		assertTrue(apk.createNewFile());
		business.findViewById(R.id.downloadBtn).performClick();
		assertFalse(apk.exists());
		assertEquals(2, downloads.getRequestCount());
		long again = PreferenceManager.getDefaultSharedPreferences(business).getLong("id", -1);
		assertNotEquals(id, again);
		assertEquals(Uri.fromFile(apk), shadowOf(downloads.getRequest(again)).getDestination());
		// With the first request marked failed, the next click enqueues a third download.
		request.setStatus(DownloadManager.STATUS_FAILED);
		business.findViewById(R.id.downloadBtn).performClick();
		assertEquals(3, downloads.getRequestCount());

		// Receivers run on the main looper, so idle() is needed before checking the completion
		// toast and the install intent.
		business.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("完成下载", ShadowToast.getTextOfLatestToast());
		Intent install = shadowOf(business).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// A click on the download notification is answered with its own toast.
		business.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsVersionFeedbackUpdateCacheMarkAndAbout() throws Exception {
		signInAdmin();
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// The label embeds the app's version name, 1.0 here.
		assertEquals("检查更新（当前版本1.0）", text(setting, R.id.check_update_text));
		// The logout button shows only while a user is stored; the end of the test removes users
		// and finds it hidden.
		assertEquals(View.VISIBLE, setting.findViewById(R.id.logout_bt).getVisibility());
		setting.findViewById(R.id.feed_back).performClick();
		assertEquals("意见反馈服务暂不可用", ShadowToast.getTextOfLatestToast());
		// The update check answers through the main looper, so idle() runs it before the toast is
		// read.
		setting.findViewById(R.id.check_update).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("没有更新", ShadowToast.getTextOfLatestToast());

		String banner = "http://203.0.113.10/uploads/banner/1.png";
		ImageView first = new ImageView(setting), cached = new ImageView(setting), cleared = new ImageView(setting);
		// The first display of the banner loads over the network and is awaited.
		new BitmapUtils(setting).display(first, banner);
		Backend.await(() -> first.getDrawable() != null);
		// A second BitmapUtils sets the drawable at once from the shared cache.
		new BitmapUtils(setting).display(cached, banner);
		assertNotNull(cached.getDrawable());
		// After the clear, the third display has nothing cached to show synchronously.
		setting.findViewById(R.id.clear_cache).performClick();
		assertEquals("缓存清除完毕", ShadowToast.getTextOfLatestToast());
		new BitmapUtils(setting).display(cleared, banner);
		assertNull(cleared.getDrawable());

		setting.findViewById(R.id.mark_us).performClick();
		Intent market = shadowOf(setting).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.beltevio.zhekoulianmeng", market.getDataString());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no market app on this device
		// With intent checks on, the market intent cannot be resolved and the screen answers with
		// a toast instead.
		setting.findViewById(R.id.mark_us).performClick();
		assertEquals("没有可用的应用市场", ShadowToast.getTextOfLatestToast());
		setting.findViewById(R.id.about_us).performClick();
		assertEquals("关于惠享汇", text(openNext(setting, AboutActivity.class), R.id.title));
		// Deleting stored users from the local database leaves a new screen with no signed-in
		// user.
		DbUtils.create(setting).deleteAll(UserDto.class);
		SettingActivity noUser = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(View.GONE, noUser.findViewById(R.id.logout_bt).getVisibility());
	}
}
