/*
 * Robolectric tests that start screens directly through Jobs.open, usually after Backend.start and
 * an admin sign-in, and check their titles, buttons and input checks. The MenuActivity tests drive
 * the drawer list through drawer and row, which idle the main looper so posted list and fragment
 * work has run before anything is asserted. shownPage reports the shown page by fragment class
 * name. Other tests cover the store wallet link to its use detail, the banner web page and its
 * title, and the map's zoom output, which is captured from System.out.
 */
package com.beltevio.zhekoulianmeng;

import static com.beltevio.zhekoulianmeng.Jobs.icon;
import static com.beltevio.zhekoulianmeng.Jobs.open;
import static com.beltevio.zhekoulianmeng.Jobs.openNext;
import static com.beltevio.zhekoulianmeng.Jobs.opened;
import static com.beltevio.zhekoulianmeng.Jobs.signInAdmin;
import static com.beltevio.zhekoulianmeng.Jobs.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.beltevio.zhekoulianmeng.activity.*;
import com.beltevio.zhekoulianmeng.activity.notification.*;
import com.beltevio.zhekoulianmeng.activity.partner.*;
import com.beltevio.zhekoulianmeng.activity.spend.WalletUseDetailActivity;
import com.beltevio.zhekoulianmeng.activity.user.*;
import com.beltevio.zhekoulianmeng.activity.wallet.MyWalletActivity;
import com.beltevio.zhekoulianmeng.activity.wallet.StoreWalletActivity;
import com.beltevio.zhekoulianmeng.dto.WalletDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Screens nothing in the app starts, opened directly as the host would. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

	/**
	 * Starts the backend, then signs in the admin account; each test that needs a signed-in user
	 * calls this first.
	 */
	private static void login() throws Exception {
		Backend.start();
		signInAdmin();
	}

	@Test
	public void screensOpenWithTheirTitles() throws Exception {
		login();
		// Each pair is an activity class and the exact text its R.id.title view must show when the
		// screen is opened with no intent.
		Object[][] screens = { { PartnetNotifacationActivity.class, "商家更新通知" }, { RobNotifacationActivity.class, "抢钱信息" },
				{ SpendNotifacationActivity.class, "消费信息" }, { SpendNotificationDetailActivity.class, "消费详细" },
				{ MyWalletActivity.class, "我的钱包" }, { RegistActivity.class, "免费注册" },
				{ RegistSetPasswordActivity.class, "填写密码" }, { ModifyUserNameActivity.class, "修改用户名" } };
		for (Object[] s : screens) {
			// The cast is unchecked because the array holds Object; open starts each screen with a
			// null intent.
			assertEquals(s[1], text(open((Class<? extends Activity>) s[0], null), R.id.title));
		}
		// These screens set no title to compare, so each one is only checked to still be running
		// after start-up.
		Class<?>[] untitled = { PartnerMyStoreActivity.class, PartnerProfitActivity.class, PartnerProfitDetailActivity.class,
				PartnerManageStoreActivity.class, ShareRobDetailActivity.class };
		for (Class<?> c : untitled) {
			assertFalse(open((Class<? extends Activity>) c, null).isFinishing());
		}
	}

	/**
	 * Looks up the drawer list, then idles the main looper so pending posted work, such as adapter
	 * updates, runs before the caller reads its children.
	 */
	private static ListView drawer(MenuActivity menu) {
		ListView list = (ListView) menu.findViewById(R.id.activity_main_list);
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	private static void row(MenuActivity menu, int position) {
		ListView list = drawer(menu);
		// The position doubles as the id; child 0 is the header row, and children 1 to 5 are the
		// menu entries.
		list.performItemClick(list.getChildAt(position), position, position);
		// Idles again so the click's fragment switch or activity start has happened before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String shownPage(MenuActivity menu) {
		// Joins the simple class names of every non-null, non-hidden fragment; with one page shown
		// the result is a single name such as MainFragment, while two shown pages would give a
		// joined string that matches no expected value.
		String shown = "";
		for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
			shown += f != null && !f.isHidden() ? f.getClass().getSimpleName() : "";
		}
		return shown;
	}

	/** Robolectric draws no frames; the drawer slides only as it is drawn */
	private static void frames(Activity activity) {
		// Thirty rounds of Backend.tick(20), each followed by drawing the decor view into a 1x1
		// bitmap, give the drawer's slide both time and draw calls to finish.
		for (int i = 0; i < 30; i++) {
			Backend.tick(20);
			activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		}
	}

	@Test
	public void menuWithoutUserPromptsLoginAndKeepsUserPagesShut() throws Exception {
		Backend.start();
		// There is no sign-in here, so the menu opens in its logged-out state.
		MenuActivity menu = open(MenuActivity.class, null);
		ListView list = drawer(menu);
		assertEquals(View.VISIBLE, list.findViewById(R.id.activity_main_header_login_prompt).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.activity_main_header_layout).getVisibility());
		// Six rows: the header at position 0 plus five entries, whose titles and icons are checked
		// in order from position 1.
		assertEquals(6, list.getCount());
		String rows = "";
		int[] icons = { R.drawable.ic_menu_home, R.drawable.ic_menu_spend, R.drawable.ic_menu_wallet,
				R.drawable.ic_menu_attention, R.drawable.ic_menu_joint };
		for (int i = 1; i < 6; i++) {
			rows += text(list.getChildAt(i), R.id.title) + ",";
			// icons is indexed from 0 while the entries start at child 1, hence i - 1.
			assertEquals(icons[i - 1], icon(list.getChildAt(i), R.id.icon));
		}
		assertEquals("首页,我的消费,我的钱包,我的关注,商家加盟,", rows);
		assertEquals("MainFragment", shownPage(menu));
		assertEquals("首页", text(menu, R.id.title));
		assertEquals(View.GONE, menu.findViewById(R.id.backBtn).getVisibility());
		// Row 2, the spend page, needs a user: the menu starts LoginActivity, shows a toast and
		// keeps MainFragment shown.
		row(menu, 2);
		opened(menu, LoginActivity.class);
		assertEquals("您需要先登录才能查看", ShadowToast.getTextOfLatestToast());
		assertEquals("MainFragment", shownPage(menu));
		// Row 5, the partner page, opens without a user.
		row(menu, 5);
		assertEquals("JointFragment", shownPage(menu));
		assertEquals("商家加盟", text(menu, R.id.title));
		// Tapping the header with no user also leads to the login screen.
		row(menu, 0);
		opened(menu, LoginActivity.class);

		DrawerLayout drawerLayout = (DrawerLayout) menu.findViewById(R.id.activity_main_drawer);
		View panel = menu.findViewById(R.id.activity_main_panel);
		// The same button opens and then closes the drawer; frames lets each slide finish before
		// isDrawerOpen is checked.
		menu.findViewById(R.id.drawerBtn).performClick();
		frames(menu);
		assertTrue(drawerLayout.isDrawerOpen(panel));
		menu.findViewById(R.id.drawerBtn).performClick();
		frames(menu);
		assertFalse(drawerLayout.isDrawerOpen(panel));

		// Back asks for confirmation, and in this dialog the negative button is the one that
		// finishes the menu.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定要退出程序?", shadowOf(exit).getMessage());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void menuWithUserSwitchesPagesAndClearsTheSpendBadge() throws Exception {
		login();
		// Built through a controller instead of open so that this same instance can be paused and
		// resumed later.
		ActivityController<MenuActivity> shell = Robolectric.buildActivity(MenuActivity.class).setup();
		MenuActivity menu = shell.get();
		ListView list = drawer(menu);
		assertEquals(View.VISIBLE, list.findViewById(R.id.activity_main_header_layout).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.activity_main_header_login_prompt).getVisibility());
		// A broadcast with the spend action puts a badge on row 2; drawer is called again so the
		// looper idles before the badge is read.
		menu.sendBroadcast(new Intent("com.beltevio.zhekoulianmeng.spend.notification"));
		ListView badged = drawer(menu);
		assertEquals(View.VISIBLE, badged.getChildAt(2).findViewById(R.id.badge).getVisibility());
		row(menu, 2);
		assertEquals("SpendFragment", shownPage(menu));
		assertEquals("我的消费", text(menu, R.id.title));
		// Opening the spend page hides the badge again.
		assertEquals(View.GONE, drawer(menu).getChildAt(2).findViewById(R.id.badge).getVisibility());
		row(menu, 3);
		assertEquals("WalletFragment", shownPage(menu));
		row(menu, 4);
		assertEquals("AttentionFragment", shownPage(menu));
		row(menu, 1);
		assertEquals("MainFragment", shownPage(menu));
		// With a user signed in, the header opens the user info screen instead of the login
		// screen.
		row(menu, 0);
		opened(menu, UserInfoActivity.class);

		menu.findViewById(R.id.activity_main_setting).performClick();
		// The menu is paused while SettingActivity logs out and is resumed afterwards; after the
		// resume its header must show the login prompt again.
		shell.pause();
		SettingActivity setting = openNext(menu, SettingActivity.class);
		setting.findViewById(R.id.logout_bt).performClick();
		shell.resume();
		assertEquals(View.VISIBLE, list.findViewById(R.id.activity_main_header_login_prompt).getVisibility());
	}

	@Test
	public void menuRecreatedSwitchesItsRestoredPagesAndReleasesItsReceiver() throws Exception {
		login();
		ActivityController<MenuActivity> shell = Robolectric.buildActivity(MenuActivity.class).setup();
		// Switching to row 4 before recreate means fragments are restored from saved state; row 1
		// must still switch pages afterwards.
		row(shell.get(), 4);
		shell.recreate();
		// After recreate exactly one receiver for the spend action is registered, not one per
		// instance.
		assertEquals(1, spendReceivers());
		row(shell.get(), 1);
		assertEquals("MainFragment", shownPage(shell.get()));
		// Taking the activity through pause, stop and destroy must unregister that receiver,
		// leaving zero.
		shell.pause().stop().destroy();
		assertEquals(0, spendReceivers());
	}

	/**
	 * Counts the receivers registered on the application for the spend-notification action.
	 */
	private static int spendReceivers() {
		return shadowOf(RuntimeEnvironment.getApplication())
				.getReceiversForIntent(new Intent("com.beltevio.zhekoulianmeng.spend.notification")).size();
	}

	@Test
	public void storeWalletOpensTheUseDetailOfItsShop() throws Exception {
		login();
		// Only the shop id and name are set; the id must reach WalletUseDetailActivity as the
		// shopid extra, and the name becomes the title.
		WalletDto wallet = new WalletDto();
		wallet.setShopid("1");
		wallet.setShopname("老街火锅");
		StoreWalletActivity store = open(StoreWalletActivity.class, new Intent().putExtra("wallet", wallet));
		assertEquals("老街火锅", text(store, R.id.title));
		store.findViewById(R.id.btn_use_detail).performClick();
		Intent detail = opened(store, WalletUseDetailActivity.class);
		assertEquals("1", detail.getStringExtra("shopid"));
		// The captured intent is replayed into a new WalletUseDetailActivity to check its title.
		assertEquals("使用明细", text(open(WalletUseDetailActivity.class, detail), R.id.title));
	}

	@Test
	public void registPasswordAndUserNameInputChecks() throws Exception {
		login();
		RegistSetPasswordActivity regist = open(RegistSetPasswordActivity.class, new Intent().putExtra("userPhone", "13800000009"));
		((TextView) regist.findViewById(R.id.enterPassword)).setText("12345");
		// A five-character password is refused with a toast.
		regist.findViewById(R.id.registButton).performClick();
		assertEquals("密码应大于6位", ShadowToast.getTextOfLatestToast());
		// The count taken here shows that a six-character password passes without another toast.
		int toasts = ShadowToast.shownToastCount();
		((TextView) regist.findViewById(R.id.enterPassword)).setText("123456");
		regist.findViewById(R.id.registButton).performClick();
		assertEquals(toasts, ShadowToast.shownToastCount());
		ModifyUserNameActivity name = open(ModifyUserNameActivity.class, null);
		// Saving an empty name adds one toast.
		name.findViewById(R.id.saveButton).performClick();
		assertEquals("请填写用户名", ShadowToast.getTextOfLatestToast());
		((TextView) name.findViewById(R.id.newUserName)).setText("老王");
		name.findViewById(R.id.saveButton).performClick();
		// The count is still toasts + 1 from the empty-name toast, so saving a filled-in name adds
		// no toast.
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
	}

	@Test
	public void bannerDetailLoadsItsUrlAndTakesThePageTitle() {
		String url = "http://203.0.113.10/uploads/banner/1.html";
		// The URL arrives as the bannerUrl extra and must be the last one loaded into the WebView.
		BannerDetailActivity banner = open(BannerDetailActivity.class, new Intent().putExtra("bannerUrl", url));
		assertEquals("活动介绍", text(banner, R.id.title));
		WebView web = (WebView) banner.findViewById(R.id.webview);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// Calling the chrome client's onReceivedTitle directly acts as the page reporting its
		// title, which must replace the default title.
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, "周末五折");
		assertEquals("周末五折", text(banner, R.id.title));
	}

	@Test
	public void mapOpensAndReportsCameraMoves() {
		// the map's tile and key servers cannot be had: the SDK's own switch keeps it off the network
		MapsInitializer.setNetworkEnable(false);
		MapActivity map = open(MapActivity.class, null);
		MapView view = (MapView) map.findViewById(R.id.activity_store_detail_map);
		// System.out is swapped for a buffer while the camera moves and restored in finally, so a
		// failure cannot leave later tests writing into the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			// zoomTo(12) must be reported as 12.0, the float form of the zoom.
			view.getMap().moveCamera(CameraUpdateFactory.zoomTo(12));
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("zoom level is:12.0"));
	}
}
