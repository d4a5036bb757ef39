/*
 * Exercises the spend-record list, the two wallet tabs and the followed-stores list against a
 * BackendStub restarted before each test, seeding trades and follows through ApiClient calls and
 * then reading what the pull-to-refresh lists draw. Helpers read a list's data rows, its
 * empty-state header text and its balance header, so each test can compare row texts, page sizes
 * and empty messages. pull(list, true) loads the next page and pull(list, false) refreshes, and
 * every load is waited for with Backend.await before asserting.
 */
package com.beltevio.zhekoulianmeng;

import static com.beltevio.zhekoulianmeng.Jobs.opened;
import static com.beltevio.zhekoulianmeng.Jobs.pull;
import static com.beltevio.zhekoulianmeng.Jobs.signInAdmin;
import static com.beltevio.zhekoulianmeng.Jobs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.activity.FAQActivity;
import com.beltevio.zhekoulianmeng.activity.StoreDetailActivity;
import com.beltevio.zhekoulianmeng.activity.attention.AttentionActivity;
import com.beltevio.zhekoulianmeng.activity.spend.MyWalletActivity;
import com.beltevio.zhekoulianmeng.activity.wallet.SpendActivity;
import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.stub.BackendStub;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Wallet tabs, spend records and followed stores: rows, paging, empty states. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
	/**
	 * Assigned in start before each test, so pay creates trades in the same stub the screens read
	 * from.
	 */
	BackendStub stub;

	@Before
	public void start() throws Exception {
		stub = Backend.start();
	}

	/** One order at shopId for user 2, paid on the stand-in through doTrade. */
	void pay(int shopId, int agreeCash) {
		// Each trade is for user 2 with an amount of "10", so the paid, ideal and cash parts of
		// its row add up to 10.00.
		int id = stub.createTrade(2, shopId, "10", "餐饮");
		// The trade id is passed as a string; in these tests agreeCash 1 on shop 1 yields a cash
		// part, while 0 on shop 5 does not.
		Jobs.<String>call(cb -> ApiClient.doTrade(id + "", agreeCash, cb));
	}

	/** The rows the list's adapter draws, below its headers. */
	static List<View> rows(PullToRefreshListView list) {
		ListView lv = list.getRefreshableView();
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < Jobs.rows(lv).getCount(); i++) {
			rows.add(Jobs.row(lv, i));
		}
		return rows;
	}

	/** The empty-state header's message, "" while hidden. */
	static String empty(PullToRefreshListView list) {
		ListView lv = list.getRefreshableView();
		// Only header views are scanned, and the first LoadErrorView among them decides the
		// result.
		for (int i = 0; i < lv.getHeaderViewsCount(); i++) {
			View v = lv.getAdapter().getView(i, null, lv);
			if (v instanceof LoadErrorView) {
				TextView t = (TextView) ((LoadErrorView) v).getChildAt(0);
				// The message is the view's first child, so a hidden message reads as "", while a
				// list with no LoadErrorView header gives null.
				return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
			}
		}
		return null;
	}

	@Test
	public void spendRecordsPageAndHideZeroParts() throws Exception {
		Jobs.payer();
		pay(1, 1);
		// Eleven trades in all, one more than a page: the newest ten arrive first and the shop 1
		// trade only after loading more.
		for (int i = 0; i < 10; i++) {
			pay(5, 0);
		}
		SpendActivity spend = Robolectric.buildActivity(SpendActivity.class).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) spend.findViewById(R.id.spend_listview);
		Backend.await(() -> rows(list).size() == 10);
		// Shop 5 with no cash splits 10 into 9.00 paid and 1.00 ideal and hides the cash layout;
		// the shop 1 row below splits it as 6.00 + 3.00 + 1.00 and shows all three.
		assertEquals("湖畔酒店 9.00 1.00 shown shown gone", texts(rows(list).get(0), R.id.fromFirst, R.id.shiFuMoney,
				R.id.idealUseMoney, R.id.shifu_layout, R.id.useMoney_layout, R.id.xueli_layout));
		pull(list, true);
		Backend.await(() -> rows(list).size() == 11);
		assertEquals("老街火锅 6.00 3.00 1.00 shown shown shown", texts(rows(list).get(10), R.id.fromFirst, R.id.shiFuMoney,
				R.id.idealUseMoney, R.id.cashUsed, R.id.shifu_layout, R.id.useMoney_layout, R.id.xueli_layout));
		// A third page has nothing, so the list stays at 11 rows, toasts the end, and the empty
		// header stays hidden.
		pull(list, true);
		Backend.await(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(11, rows(list).size());
		assertEquals("", empty(list));
	}

	@Test
	public void spendRefreshHidesTheEmptyViewAndAFailedLoadEndsTheRefresh() throws Exception {
		Jobs.payer();
		SpendActivity spend = Robolectric.buildActivity(SpendActivity.class).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) spend.findViewById(R.id.spend_listview);
		// The list starts empty; a refresh after one payment must both show the row and hide the
		// empty message.
		Backend.await(() -> "暂无消费记录".equals(empty(list)));
		pay(1, 1);
		pull(list, false);
		Backend.await(() -> rows(list).size() == 1);
		assertEquals("", empty(list));

		Jobs.stranger();
		list.setRefreshing(false); // the spinner a released pull shows
		// After switching to an unknown user the refresh fails; isRefreshing being false
		// afterwards shows the failed load ends the spinner set just above.
		pull(list, false);
		Backend.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(list.isRefreshing());
	}

	@Test
	public void spendRecordsEmpty() throws Exception {
		signInAdmin();
		SpendActivity spend = Robolectric.buildActivity(SpendActivity.class).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) spend.findViewById(R.id.spend_listview);
		Backend.await(() -> "暂无消费记录".equals(empty(list)));
		// Unlike the followed-stores list, an empty spend list also toasts that there is no more
		// data.
		assertEquals("无更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows(list).size());
	}

	/**
	 * Tags "2" and "1" name the ideal and cash fragments, each with its own wallet_listview.
	 */
	static PullToRefreshListView tab(MyWalletActivity wallet, String tag) {
		return (PullToRefreshListView) wallet.getSupportFragmentManager().findFragmentByTag(tag).getView()
				.findViewById(R.id.wallet_listview);
	}

	/**
	 * Returns the text_money text of the first header that has one, or null when no header does.
	 */
	static String header(PullToRefreshListView list) {
		ListView lv = list.getRefreshableView();
		for (int i = 0; i < lv.getHeaderViewsCount(); i++) {
			View v = lv.getAdapter().getView(i, null, lv).findViewById(R.id.text_money);
			if (v != null) {
				return ((TextView) v).getText().toString();
			}
		}
		return null;
	}

	@Test
	public void walletTabsShowBalancesRowsAndPages() throws Exception {
		Jobs.payer();
		pay(1, 1);
		for (int i = 0; i < 10; i++) {
			pay(5, 0);
		}
		MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
		Fragment virtual = wallet.getSupportFragmentManager().findFragmentByTag("2");
		Fragment actual = wallet.getSupportFragmentManager().findFragmentByTag("1");
		assertTrue(actual.isHidden() && !virtual.isHidden());
		PullToRefreshListView ideal = tab(wallet, "2"), cash = tab(wallet, "1");
		// The ideal tab fills a page of ten rows, while the cash tab shows only its two rows.
		Backend.await(() -> rows(ideal).size() == 10 && rows(cash).size() == 2);
		// Worked balance: 66.00 from registration, minus ten 1.00 ideal parts from shop 5 and 3.00
		// from shop 1, leaves 53.00.
		assertEquals("53.00元", header(ideal));
		assertEquals("消费 -1.00", texts(rows(ideal).get(0), R.id.text_title, R.id.text_present));
		assertEquals(16, texts(rows(ideal).get(0), R.id.text_time).length()); // seconds dropped
		pull(ideal, true);
		Backend.await(() -> rows(ideal).size() == 12);
		// The twelfth row, reached by paging, is the 66.00 registration bonus, the oldest entry.
		assertEquals("注册赠送 +66.00", texts(rows(ideal).get(11), R.id.text_title, R.id.text_present));
		pull(ideal, true);
		Backend.await(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", empty(ideal));
		// A refresh after paging drops the list back to the first ten rows.
		pull(ideal, false);
		Backend.await(() -> rows(ideal).size() == 10);
		virtual.getView().findViewById(R.id.faq).performClick();
		opened(wallet, FAQActivity.class);

		((RadioButton) wallet.findViewById(R.id.tab_actual)).setChecked(true);
		// The main looper is idled after checking the radio so the tab switch has taken effect
		// before the hidden states are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(virtual.isHidden() && !actual.isHidden());
		// The cash balance is 0.00, matching its two rows: a 1.00 spend and a 1.00 points
		// exchange.
		assertEquals("0.00元", header(cash));
		assertEquals("消费 -1.00 积分兑换 +1.00", texts(rows(cash).get(0), R.id.text_title, R.id.text_present) + " "
				+ texts(rows(cash).get(1), R.id.text_title, R.id.text_present));
		actual.getView().findViewById(R.id.faq).performClick();
		opened(wallet, FAQActivity.class);
	}

	@Test
	public void walletTabsEmpty() throws Exception {
		signInAdmin();
		MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
		PullToRefreshListView ideal = tab(wallet, "2"), cash = tab(wallet, "1");
		Backend.await(() -> "暂无记录".equals(empty(ideal)) && "暂无记录".equals(empty(cash)));
		assertEquals("0.00元 0.00元", header(ideal) + " " + header(cash));
		assertEquals(0, rows(ideal).size() + rows(cash).size());
	}

	@Test
	public void walletRecreatedKeepsItsTwoTabsAndAFailedLoadEndsTheRefresh() throws Exception {
		signInAdmin();
		ActivityController<MyWalletActivity> screen = Robolectric.buildActivity(MyWalletActivity.class).setup();
		screen.recreate();
		MyWalletActivity wallet = screen.get();
		// After recreation the fragment manager must still hold exactly two fragments, and
		// switching tabs must still work on them.
		assertEquals(2, wallet.getSupportFragmentManager().getFragments().size());
		((RadioButton) wallet.findViewById(R.id.tab_actual)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(wallet.getSupportFragmentManager().findFragmentByTag("2").isHidden());
		assertFalse(wallet.getSupportFragmentManager().findFragmentByTag("1").isHidden());

		Jobs.stranger();
		PullToRefreshListView cash = tab(wallet, "1");
		// As in the spend test, the spinner is set first so that false afterwards proves the
		// failed load ended it.
		cash.setRefreshing(false);
		pull(cash, false);
		Backend.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(cash.isRefreshing());
	}

	@Test
	public void followedStoresListPagesAndOpenTheStore() throws Exception {
		signInAdmin();
		// Shops are followed in the order 2, 4, 6, and the click below on row 0 yields shop 6, so
		// the newest follow is listed first.
		for (int shop : new int[] { 2, 4, 6 }) {
			Jobs.<String>call(cb -> ApiClient.focusStore(1, shop, cb));
		}
		AttentionActivity attention = Robolectric.buildActivity(AttentionActivity.class).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) attention.findViewById(R.id.attention_listview);
		Backend.await(() -> rows(list).size() == 3);
		List<View> rows = rows(list);
		assertEquals("百汇商场 购物 部分抵用 0 1", texts(rows.get(0), R.id.shop_name, R.id.shop_type, R.id.text, R.id.letter, R.id.fans_num));
		assertEquals("丽人美甲坊 全店15%抵用", texts(rows.get(1), R.id.shop_name, R.id.text));
		pull(list, true);
		Backend.await(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, rows(list).size());
		assertEquals("", empty(list));
		ListView lv = list.getRefreshableView();
		// The click position is offset by the header count, so it maps to data row 0 and the
		// intent carries shop 6.
		lv.performItemClick(rows.get(0), lv.getHeaderViewsCount(), 0);
		Intent open = opened(attention, StoreDetailActivity.class);
		assertEquals(6, ((StoreDto) open.getSerializableExtra("store")).getShopID());
	}

	@Test
	public void followedRowsDropOldPicturesAndUnfollowingAllEmptiesTheList() throws Exception {
		signInAdmin();
		for (int shop : new int[] { 1, 2 }) {
			Jobs.<String>call(cb -> ApiClient.focusStore(1, shop, cb));
		}
		AttentionActivity attention = Robolectric.buildActivity(AttentionActivity.class).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) attention.findViewById(R.id.attention_listview);
		Backend.await(() -> rows(list).size() == 2);
		ListView lv = list.getRefreshableView();
		View row = Jobs.row(lv, 1); // 老街火锅: three pictures
		// Waits for row 1's third picture to load at width 160 before the same view is reused.
		Backend.await(() -> Jobs.width((ImageView) row.findViewById(R.id.image3)) == 160);
		Jobs.rows(lv).getView(0, row, lv); // the row again, for 小巷面馆: two pictures
		// Rebinding that view for a store with two pictures must reset image3 to the default
		// drawable instead of keeping the loaded picture.
		assertEquals(R.drawable.default_list, Jobs.icon(row, R.id.image3));

		for (int shop : new int[] { 1, 2 }) {
			Jobs.<String>call(cb -> ApiClient.unfocusStore(1, shop, cb));
		}
		// After unfollowing both shops, a refresh replaces the rows with the empty message.
		pull(list, false);
		Backend.await(() -> "您还没有关注任何商家".equals(empty(list)));
		assertEquals(0, rows(list).size());
	}

	@Test
	public void followedStoresEmpty() throws Exception {
		signInAdmin();
		AttentionActivity attention = Robolectric.buildActivity(AttentionActivity.class).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) attention.findViewById(R.id.attention_listview);
		Backend.await(() -> "您还没有关注任何商家".equals(empty(list)));
		// An empty first load shows only the empty header and no toast, unlike the spend list.
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
