/*
 * Drives the login, password-recovery, logout and exit screens under Robolectric against a
 * BackendStub started fresh in each test, checking toasts, the stored user and which activity each
 * screen starts. Each test builds activities directly, clicks their views, and waits on
 * Backend.await for replies from the backend before asserting. The private helpers at the end fill
 * the form fields named by resource id and press the screen's button through Jobs.click, returning
 * the string the tests compare with a validation message; login also asserts the whole success
 * path and hands back the intent for the tab screen.
 */
package com.beltevio.zhekoulianmeng;

import static com.beltevio.zhekoulianmeng.Jobs.click;
import static com.beltevio.zhekoulianmeng.Jobs.openNext;
import static com.beltevio.zhekoulianmeng.Jobs.opened;
import static com.beltevio.zhekoulianmeng.Jobs.storedUser;
import static com.beltevio.zhekoulianmeng.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.activity.FirstUsingActivity;
import com.beltevio.zhekoulianmeng.activity.HomeActivity;
import com.beltevio.zhekoulianmeng.activity.MainTabActivity;
import com.beltevio.zhekoulianmeng.activity.SettingActivity;
import com.beltevio.zhekoulianmeng.activity.StoreListActivity;
import com.beltevio.zhekoulianmeng.activity.leader.LeaderActivity;
import com.beltevio.zhekoulianmeng.activity.user.CheckPhoneActivity;
import com.beltevio.zhekoulianmeng.activity.user.FindPasswordActivity;
import com.beltevio.zhekoulianmeng.activity.user.LoginActivity;
import com.beltevio.zhekoulianmeng.activity.user.MyActivity;
import com.beltevio.zhekoulianmeng.activity.user.UserInfoActivity;
import com.beltevio.zhekoulianmeng.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs: login, find password, logout, exit. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

	@Test
	public void loginFromFirstUseStoresUserAndOpensTabs() throws Exception {
		// The empty-field messages are compared directly with what submit returns, while the
		// wrong-password toast is awaited, so the validation checks need no waiting.
		Backend.start();
		FirstUsingActivity first = Robolectric.buildActivity(FirstUsingActivity.class).setup().get();
		first.findViewById(R.id.loginLink).performClick();
		LoginActivity login = openNext(first, LoginActivity.class);
		assertEquals("请填写用户名", submit(login, "", "x"));
		assertEquals("请填写密码", submit(login, BackendStub.ADMIN_NAME, ""));
		// A wrong password leaves no stored user and keeps the login screen open, so the same
		// activity is reused for the successful attempt below.
		submit(login, BackendStub.ADMIN_NAME, "wrong1");
		Backend.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(storedUser());
		assertFalse(login.isFinishing());

		// The phone number goes into the same field that takes ADMIN_NAME elsewhere, and a
		// successful login also finishes the first-use screen that led here.
		Intent tabs = login(login, BackendStub.ADMIN_PHONE, BackendStub.ADMIN_PASSWORD);
		assertTrue(first.isFinishing());
		assertEquals(1, storedUser().getUserId());
		assertEquals(BackendStub.ADMIN_NAME, storedUser().getModifyUserName());
		// a stored user with a name: the tabs open neither the first-use screen nor the rename overlay
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, tabs).setup().get();
		// No next started activity means the tabs did not redirect to the first-use screen, in
		// contrast with assertFirstUseOnNextStart after a logout.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertNull(main.getWindow().getDecorView().findViewById(R.id.activity_main_modify_go));
		// radios and screens are parallel arrays: clicking radios[i] must make the current tab's
		// content intent target screens[i], e.g. the leader radio opens LeaderActivity.
		int[] radios = { R.id.activity_main_tab_my, R.id.activity_main_tab_leader, R.id.activity_main_tab_stores,
				R.id.activity_main_tab_home };
		Class<?>[] screens = { MyActivity.class, LeaderActivity.class, StoreListActivity.class, HomeActivity.class };
		for (int i = 0; i < radios.length; i++) {
			main.findViewById(radios[i]).performClick();
			TabHost.TabSpec tab = shadowOf(main.getTabHost()).getCurrentTabSpec();
			assertEquals(screens[i].getName(), shadowOf(tab).getContentAsIntent().getComponent().getClassName());
			assertTrue(((RadioButton) main.findViewById(radios[i])).isChecked());
		}
		// Home is clicked last, so the my radio being unchecked shows that checking one radio
		// clears the others.
		assertFalse(((RadioButton) main.findViewById(R.id.activity_main_tab_my)).isChecked());
	}

	@Test
	public void findPasswordBySmsCodeThenLoginWithNewPassword() throws Exception {
		BackendStub stub = Backend.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.findPasswordButton).performClick();
		CheckPhoneActivity check = openNext(login, CheckPhoneActivity.class);
		assertEquals("检查手机", text(check, R.id.title));
		// With an empty phone field the send button only toasts a prompt, before any phone is
		// checked.
		check.findViewById(R.id.sendCheckCode).performClick();
		assertEquals("输入手机号", ShadowToast.getTextOfLatestToast());
		((TextView) check.findViewById(R.id.enterPhone)).setText("13900000009");
		check.findViewById(R.id.sendCheckCode).performClick();
		Backend.await(() -> "未绑定".equals(ShadowToast.getTextOfLatestToast()));
		// A phone not bound to any user gets the unbound toast, and the stub records no SMS code
		// for it.
		assertNull(stub.lastSmsCode("13900000009"));

		((TextView) check.findViewById(R.id.enterPhone)).setText(BackendStub.ADMIN_PHONE);
		check.findViewById(R.id.sendCheckCode).performClick();
		Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		// The code the stub recorded for the admin phone is the one the later steps type in.
		String code = stub.lastSmsCode(BackendStub.ADMIN_PHONE);
		Button send = (Button) check.findViewById(R.id.sendCheckCode);
		CharSequence sendLabel = send.getText();
		// Worked timeline: after 10 ms the button shows the 60-second label and is disabled; at
		// 59010 ms in total it is still disabled; at 61010 ms it is enabled again with the label
		// it had before sending.
		Backend.tick(10);
		assertEquals("60秒后重发", send.getText().toString());
		assertFalse(send.isEnabled());
		Backend.tick(59000);
		assertFalse(send.isEnabled());
		Backend.tick(2000);
		assertTrue(send.isEnabled());
		assertEquals(sendLabel, send.getText());

		// An empty code gives the incomplete-form message; appending "0" yields a code that cannot
		// match, so the wrong-code message must come back before the real code is sent.
		assertEquals("信息填写不完整", next(check, ""));
		assertEquals("验证码错误", next(check, code + "0"));
		next(check, code);
		// The reset screen is built from the intent the check screen started, so it receives the
		// verified phone as the userPhone extra.
		Intent reset = opened(check, FindPasswordActivity.class);
		assertEquals(BackendStub.ADMIN_PHONE, reset.getStringExtra("userPhone"));
		FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, reset).setup().get();
		// Five matching characters fail the length rule; eight-character passwords that differ
		// fail the match rule.
		assertEquals("至少6位密码", resetTo(find, "12345", "12345"));
		assertEquals("密码填写不一致", resetTo(find, "newpass1", "newpass2"));
		resetTo(find, "newpass1", "newpass1");
		Backend.await(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
		// A successful reset finishes both the reset and the check screens, and the stub's user 1
		// then holds the new password.
		assertTrue(find.isFinishing());
		assertTrue(check.isFinishing());
		assertEquals("newpass1", stub.user(1).get("password"));

		// The login screen from the start is still open and is reused: the old password now fails,
		// and the new one goes through the full login helper.
		submit(login, BackendStub.ADMIN_NAME, BackendStub.ADMIN_PASSWORD);
		Backend.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		login(login, BackendStub.ADMIN_NAME, "newpass1");
	}

	@Test
	public void logoutFromMyUserInfoAndSettings() throws Exception {
		Backend.start();
		// Each pass needs its own logged-in tabs, because the previous pass logged out and cleared
		// the stored user.
		for (Class<? extends Activity> screen : java.util.Arrays.asList(MyActivity.class, UserInfoActivity.class)) {
			MainTabActivity tabs = loggedInTabs();
			Activity shown = Robolectric.buildActivity(screen).setup().get();
			shown.findViewById(R.id.logoutButton).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("您确定要退出登录吗？", shadowOf(dialog).getMessage().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The main looper is idled after the confirm click so that work queued by it has run
			// before the stored user and toast are checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(storedUser());
			assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
			assertTrue(tabs.isFinishing());
			assertFirstUseOnNextStart();
		}

		loggedInTabs();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// The settings screen logs out without a dialog: the click alone clears the user and
		// finishes the screen.
		settings.findViewById(R.id.logout_bt).performClick();
		assertNull(storedUser());
		assertTrue(settings.isFinishing());
		assertFirstUseOnNextStart();
		// A settings screen built while no user is stored hides its logout button.
		settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(View.GONE, settings.findViewById(R.id.logout_bt).getVisibility());
	}

	@Test
	public void backKeyOnTabsAsksBeforeExit() throws Exception {
		Backend.start();
		MainTabActivity tabs = loggedInTabs();
		// The back key returning false while a dialog is now showing means the tabs ask before
		// closing rather than closing at once.
		assertFalse(tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("您是否要退出程序？", shadowOf(dialog).getMessage().toString());
		Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("确定", ok.getText().toString());
		// 确定 ends the process with System.exit: check its listener, do not press it
		Message okMessage = ReflectionHelpers.getField(ReflectionHelpers.getField(dialog, "mAlert"),
				"mButtonPositiveMessage");
		assertEquals("com.beltevio.zhekoulianmeng.activity.ExitConfirmListener", okMessage.obj.getClass().getName());
		// Cancelling closes the dialog and leaves the tab screen running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(tabs.isFinishing());
	}

	/** Logs the seeded user in through the login screen and opens the tabs it starts. */
	private static MainTabActivity loggedInTabs() {
		// Needs a started BackendStub with the seeded admin; the tabs are built from the intent
		// the login screen actually started.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Intent tabs = login(login, BackendStub.ADMIN_NAME, BackendStub.ADMIN_PASSWORD);
		return Robolectric.buildActivity(MainTabActivity.class, tabs).setup().get();
	}

	/**
	 * Shared by every successful login: waits until a user is stored, then asserts the success
	 * toast, that the login screen finished and that it started MainTabActivity, returning that
	 * intent.
	 */
	private static Intent login(LoginActivity login, String name, String password) {
		submit(login, name, password);
		Backend.await(() -> storedUser() != null);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(login.isFinishing());
		return opened(login, MainTabActivity.class);
	}

	/**
	 * With no stored user, a freshly built tab screen must start the first-use screen.
	 */
	private static void assertFirstUseOnNextStart() {
		opened(Robolectric.buildActivity(MainTabActivity.class).setup().get(), FirstUsingActivity.class);
	}

	/**
	 * The name goes into the text_phone field, which is why both names and phone numbers are
	 * submitted through this one helper.
	 */
	private static String submit(LoginActivity login, String name, String password) {
		return click(login, R.id.loginButton, R.id.text_phone, name, R.id.text_password, password);
	}

	private static String next(CheckPhoneActivity check, String code) {
		return click(check, R.id.nextButton, R.id.enterCheckCode, code);
	}

	private static String resetTo(FindPasswordActivity find, String password, String confirm) {
		return click(find, R.id.submitButton, R.id.findNewPassword, password, R.id.findConfirmPassword, confirm);
	}
}
