/*
 * Tests the daily grab flow on EverydayActivity and RobDetailActivity against a BackendStub. The
 * rob helper makes other users grab shops straight through ApiClient. The list is then checked for
 * its header total, row counts and status icons, and the detail screen for its grab button, result
 * dialog and refusal toasts. Results arrive asynchronously, so every check waits with
 * Backend.await, and pause followed by resume on the controller makes the list load its first page
 * again.
 */
package com.beltevio.zhekoulianmeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.beltevio.zhekoulianmeng.Jobs.header;
import static com.beltevio.zhekoulianmeng.Jobs.icon;
import static com.beltevio.zhekoulianmeng.Jobs.list;
import static com.beltevio.zhekoulianmeng.Jobs.openNext;
import static com.beltevio.zhekoulianmeng.Jobs.opened;
import static com.beltevio.zhekoulianmeng.Jobs.pull;
import static com.beltevio.zhekoulianmeng.Jobs.row;
import static com.beltevio.zhekoulianmeng.Jobs.rows;
import static com.beltevio.zhekoulianmeng.Jobs.text;
import static com.beltevio.zhekoulianmeng.Jobs.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.beltevio.zhekoulianmeng.activity.EverydayActivity;
import com.beltevio.zhekoulianmeng.activity.RobDetailActivity;
import com.beltevio.zhekoulianmeng.activity.StoreDetailActivity;
import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class RobJobsTest {

	@Test
	public void everydayListRobAndRobbedState() throws Exception {
		BackendStub stub = Backend.start();
		UserDto user = Jobs.signIn("zklm1");
		ActivityController<EverydayActivity> everyday = Robolectric.buildActivity(EverydayActivity.class).setup();
		ListView list = list(everyday.get(), R.id.listView);
		// The list starts with three shops, and the header total begins at 292.00.
		Backend.await(() -> rows(list).getCount() == 3);
		assertEquals("292.00元", text(header(list), R.id.headerText));
		View row = row(list, 0);
		assertEquals("老街火锅 20 美食", shop(row));
		// Before the grab this row shows rob_icon_again and a count of 20; after it, rob_icon_now
		// and 19.
		assertEquals(R.drawable.rob_icon_again, icon(row, R.id.everyday_list_item_rob_status));

		click(list, row);
		RobDetailActivity detail = openDetail(everyday.get());
		assertEquals("老街火锅 0 0 30% 每天20份，每份5.20盟元", texts(detail, R.id.shop_name, R.id.consume_nums,
				R.id.fans_nums, R.id.discount, R.id.act_message));
		assertEquals(2, ((ListView) detail.findViewById(R.id.listview)).getAdapter().getCount());
		assertEquals(3, ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
		detail.findViewById(R.id.go_shop).performClick();
		Intent shop = opened(detail, StoreDetailActivity.class);
		// The go-shop button passes the store as a serializable extra with shop id 1.
		assertEquals(1, ((StoreDto) shop.getSerializableExtra("store")).getShopID());

		Button rob = (Button) detail.findViewById(R.id.rob_bt);
		assertTrue(rob.isEnabled());
		rob.performClick();
		Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// One share of 5.20 is added, and the 71.20 balance shown in the dialog also matches the
		// stub's record.
		assertEquals("棒棒哒~您已成功抢到5.20盟元\n当前盟元余额为71.20元", shadowOf(dialog).getMessage().toString());
		assertEquals("71.20", stub.user(user.getUserId()).get("idealMoney"));
		// The dialog's negative button closes the detail screen.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Backend.await(detail::isFinishing);

		// Pause and resume reload the list; the wait ends when row 0 shows the lowered count.
		everyday.pause().resume();
		Backend.await(() -> shop(row(list, 0)).equals("老街火锅 19 美食"));
		row = row(list, 0);
		assertEquals(R.drawable.rob_icon_now, icon(row, R.id.everyday_list_item_rob_status));
		click(list, row);
		// Reopening the grabbed shop shows a disabled button with the already-grabbed label.
		Button robbed = (Button) openDetail(everyday.get()).findViewById(R.id.rob_bt);
		assertEquals("已抢过", robbed.getText().toString());
		assertFalse(robbed.isEnabled());
	}

	@Test
	public void refusalWhenSharesGoneAndPaging() throws Exception {
		BackendStub stub = Backend.start();
		// Five new users each grab shop 5, which uses up its shares: 5 x 20.00 takes the total
		// from 292.00 to 192.00, and the row reads 0.
		for (int i = 0; i < 5; i++) {
			rob(Jobs.register("zklm1").getUserId(), "5");
		}
		UserDto user = Jobs.signIn("zklm1");
		ActivityController<EverydayActivity> everyday = Robolectric.buildActivity(EverydayActivity.class).setup();
		ListView list = list(everyday.get(), R.id.listView);
		Backend.await(() -> rows(list).getCount() == 3);
		assertEquals("192.00元", text(header(list), R.id.headerText));
		assertEquals("湖畔酒店 0 酒店", shop(row(list, 2)));

		// Loading more finds no second page, so a toast reports no more data and the list keeps
		// three rows.
		pull(everyday.get(), R.id.listView, true);
		Backend.await(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, rows(list).getCount());
		// User 2 grabs shop 1 meanwhile: 192.00 - 5.20 = 186.80, which shows only once the list
		// has reloaded its first page.
		rob(2, "1");
		everyday.pause().resume(); // back on the screen: its first page again, not the empty one paged to
		Backend.await(() -> text(header(list), R.id.headerText).equals("186.80元"));
		rob(3, "1");
		// Pulling down refreshes and picks up user 3's grab: 186.80 - 5.20 = 181.60, still in
		// three rows.
		pull(everyday.get(), R.id.listView, false);
		Backend.await(() -> text(header(list), R.id.headerText).equals("181.60元"));
		assertEquals(3, rows(list).getCount());

		// Row 2 is shop 5, whose shares are gone, so the grab is refused.
		click(list, row(list, 2));
		openDetail(everyday.get()).findViewById(R.id.rob_bt).performClick();
		Backend.await(() -> "今天已经抢完了".equals(ShadowToast.getTextOfLatestToast()));
		// robbed elsewhere after the list loaded: the row still offers it, the stand-in refuses
		rob(user.getUserId(), "3");
		// The earlier ApiClient grab counts, so this one is refused and the balance stays at
		// 74.80.
		click(list, row(list, 1));
		openDetail(everyday.get()).findViewById(R.id.rob_bt).performClick();
		Backend.await(() -> "今天已经抢过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("74.80", stub.user(user.getUserId()).get("idealMoney"));
	}

	/**
	 * Opens the detail screen that the last click started and waits until its shop name has
	 * loaded.
	 */
	private static RobDetailActivity openDetail(Activity from) {
		RobDetailActivity detail = openNext(from, RobDetailActivity.class);
		Backend.await(() -> text(detail, R.id.shop_name).length() > 0);
		return detail;
	}

	private static void rob(int userId, String shopId) {
		// Grabs a shop as the given user through ApiClient, without any screen.
		Jobs.<String>call(cb -> ApiClient.robStore(String.valueOf(userId), shopId, cb));
	}

	private static void click(ListView list, View row) {
		// The position is always the header count and the id 0, so between rows only the view
		// passed differs.
		list.performItemClick(row, list.getHeaderViewsCount(), 0);
	}

	private static String shop(View row) {
		// A row's shop name, remaining count and type, joined by Jobs.texts.
		return texts(row, R.id.everyday_list_item_shop_name, R.id.everyadt_list_item_rob_num,
				R.id.everyday_list_item_shop_type);
	}
}
