/*
 * Tests store browsing against a BackendStub that is started before each test: the home list and
 * banner pager, category pages, store detail with follow and call, the all-acts list, product
 * detail, and the picture grid with its photo pager. Screens are built with Robolectric and waited
 * on with Backend.await until a loaded value appears, while Backend.tick advances time for image
 * loads, banner cycling and swipes. Local helpers build store and product intents, read
 * backgrounds by resource name and fetch fan counts from the stub over HTTP. Another helper
 * flattens visible texts into one pipe-joined string, so a single assertion can cover a whole
 * screen.
 */
package com.beltevio.zhekoulianmeng;

import static com.beltevio.zhekoulianmeng.Jobs.list;
import static com.beltevio.zhekoulianmeng.Jobs.openNext;
import static com.beltevio.zhekoulianmeng.Jobs.opened;
import static com.beltevio.zhekoulianmeng.Jobs.pull;
import static com.beltevio.zhekoulianmeng.Jobs.rows;
import static com.beltevio.zhekoulianmeng.Jobs.signInAdmin;
import static com.beltevio.zhekoulianmeng.Jobs.text;
import static com.beltevio.zhekoulianmeng.Jobs.width;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beltevio.zhekoulianmeng.activity.EverydayActivity;
import com.beltevio.zhekoulianmeng.activity.HomeActivity;
import com.beltevio.zhekoulianmeng.activity.PhotoViewActivity;
import com.beltevio.zhekoulianmeng.activity.ProductDetailActivity;
import com.beltevio.zhekoulianmeng.activity.StoreAllActActiviry;
import com.beltevio.zhekoulianmeng.activity.StoreDetailActivity;
import com.beltevio.zhekoulianmeng.activity.StoreListActivity;
import com.beltevio.zhekoulianmeng.activity.StorePictureActivity;
import com.beltevio.zhekoulianmeng.activity.user.LoginActivity;
import com.beltevio.zhekoulianmeng.activity.user.MyQRCodeActivity;
import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.stub.BackendStub;
import com.beltevio.zhekoulianmeng.widgets.PhotoViewPager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.DbUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** Jobs of issue 6: home, store categories, store detail and follow, acts, product, pictures. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
	/**
	 * Assigned in setUp before each test, so every test sees the seeded data plus only its own
	 * additions.
	 */
	private BackendStub stub;

	@Before
	public void setUp() throws Exception {
		stub = Backend.start();
	}

	@Test
	public void homeShowsBannersAndStoresAndOpensScreens() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView lv = list(home, R.id.activity_home_list);
		ViewPager banners = (ViewPager) home.findViewById(R.id.activity_home_pager);
		// The banner adapter is set once home data has arrived; a short tick then lets the list
		// lay out its rows.
		Backend.await(() -> banners.getAdapter() != null);
		Backend.tick(10);
		View row = lv.getChildAt(1);
		assertEquals("老街火锅|全店30%抵用|美食|0|0|", texts(row));
		// loaded compares image widths with 160, so this waits until all three product pictures of
		// the row are in.
		Backend.await(() -> loaded(row, R.id.first_share_product_image) && loaded(row, R.id.share_product_image2)
				&& loaded(row, R.id.share_product_image3));
		assertEquals(3, banners.getAdapter().getCount());
		// One 3000 ms tick moves the banner from page 0 to page 1.
		Backend.tick(3000);
		assertEquals(1, banners.getCurrentItem());

		lv.performItemClick(row, lv.getPositionForView(row), 0);
		assertEquals(1, ((StoreDto) opened(home, StoreDetailActivity.class).getSerializableExtra("store")).getShopID());
		home.findViewById(R.id.activity_home_scan).performClick();
		opened(home, MyQRCodeActivity.class);
		home.findViewById(R.id.activity_home_everyday).performClick();
		opened(home, EverydayActivity.class);
		// Passing the old row as convertView makes the adapter reuse it; the third image must be
		// reset to img_default instead of keeping the previous picture.
		View reused = rows(lv).getView(1, row, lv); // the row again, for 小巷面馆: two pictures
		assertEquals(R.drawable.img_default, Jobs.icon(reused, R.id.share_product_image3));
	}

	@Test
	public void homePullDownShowsNewStoresAndBannersKeepCycling() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) home.findViewById(R.id.activity_home_list);
		ViewPager banners = (ViewPager) home.findViewById(R.id.activity_home_pager);
		Backend.await(() -> banners.getAdapter() != null);
		int rows = list.getRefreshableView().getAdapter().getCount();
		// A shop added after the first load must appear as one extra row after pulling down.
		stub.addShop("2", 1);
		Object old = banners.getAdapter();
		pull(list, false);
		// A refresh installs a new banner adapter, so the wait compares by identity with the old
		// one.
		Backend.await(() -> banners.getAdapter() != old);
		assertEquals(rows + 1, list.getRefreshableView().getAdapter().getCount());
		StringBuilder pages = new StringBuilder();
		// With three banners, six 3000 ms ticks wrap around through pages 1, 2, 0, 1, 2, 0.
		for (int i = 0; i < 6; i++) {
			Backend.tick(3000);
			pages.append(banners.getCurrentItem());
		}
		assertEquals("120120", pages.toString());
	}

	@Test
	public void storeCategoriesListPagesAndEmptyCategory() throws Exception {
		// Five added shops and one removed one make 11 in all; the all page loads 10 first and the
		// 11th on the next page, while the food page lists 7.
		for (int i = 0; i < 5; i++) stub.addShop("1", 1);
		stub.removeShop(7);
		StoreListActivity a = Robolectric.buildActivity(StoreListActivity.class).setup().get();
		ViewGroup tabs = (ViewGroup) a.findViewById(R.id.category_layout);
		assertEquals("全部|美食|休闲娱乐|丽人|酒店|购物|生活服务|", texts(tabs));
		PullToRefreshListView all = page(a, 0);
		ListView lv = all.getRefreshableView();
		// page returns null until the fragment and its view exist, and stores maps that to -1, so
		// the wait keeps polling.
		Backend.await(() -> stores(page(a, 0)) == 10 && stores(page(a, 1)) == 7);
		pull(all, true);
		Backend.await(() -> stores(all) == 11);
		// A second load-more finds nothing: a toast, and still 11 rows.
		pull(all, true);
		Backend.await(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(11, stores(all));
		// Pulling down reloads only the first page, so the count drops back to 10.
		pull(all, false);
		Backend.await(() -> stores(all) == 10);

		Backend.tick(10);
		// Skips header views to reach the first store row.
		View row = lv.getChildAt(lv.getHeaderViewsCount());
		assertEquals("老街火锅|全店30%抵用|美食|0|0|", texts(row));
		lv.performItemClick(row, lv.getPositionForView(row), 0);
		assertEquals(1, ((StoreDto) opened(a, StoreDetailActivity.class).getSerializableExtra("store")).getShopID());

		// Tab 6 is a category with no stores; its page is created on selection and shows the empty
		// text, with zero rows.
		tabs.getChildAt(6).performClick();
		Backend.await(() -> page(a, 6) != null && texts(page(a, 6)).contains("暂无记录"));
		assertEquals(0, stores(page(a, 6)));
	}

	@Test
	public void storeDetailShowsStoreActsAndCalls() {
		signInAdmin();
		StoreDetailActivity d = detail(1);
		// texts walks the name view's parent depth-first, so this one string checks header,
		// discount, address, phone and act rows in order.
		assertEquals("老街火锅|关注|0人到店消费|全店抵用|30%|文一路88号|0571-86000001|拨打电话|"
				+ "双人火锅套餐|含锅底和8个菜|128.00|198.00|可抵用|单人工作餐|午市特供|29.90|45.00|",
				texts((View) d.findViewById(R.id.shop_name).getParent()));
		assertEquals(3, ((ViewPager) d.findViewById(R.id.viewpager)).getAdapter().getCount());
		ListView acts = (ListView) d.findViewById(R.id.listview);
		assertEquals(0, acts.getFooterViewsCount());
		Backend.tick(10);
		// The first act opens product 101 with type 0.
		acts.performItemClick(acts.getChildAt(0), 0, 0);
		Intent product = opened(d, ProductDetailActivity.class);
		assertEquals(0, product.getIntExtra("type", -1));
		assertEquals("101", product.getStringExtra("productId"));
		// The phone button starts an ACTION_CALL intent whose tel: URI is built from the number
		// shown.
		d.findViewById(R.id.show_phone_bt).performClick();
		Intent call = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0571-86000001", call.getDataString());

		// Store 2 has partial discount: the label changes and the percentage view is hidden.
		StoreDetailActivity partial = detail(2);
		assertEquals("部分抵用", text(partial, R.id.store_discount_label));
		assertEquals(View.GONE, partial.findViewById(R.id.store_discount).getVisibility());
	}

	@Test
	public void loggedOutUserSeesTheStoreWhoseBannerStopsWhenThePageCloses() {
		// Nobody is signed in here, yet the store still loads.
		ActivityController<StoreDetailActivity> page = Robolectric.buildActivity(StoreDetailActivity.class, storeIntent(1)).setup();
		TextView name = (TextView) page.get().findViewById(R.id.shop_name);
		Backend.await(() -> name.length() > 0);
		assertEquals("老街火锅", name.getText().toString());
		ViewPager banner = (ViewPager) page.get().findViewById(R.id.viewpager);
		// After destroy, another 3000 ms must leave the banner on page 0, so its cycling stops
		// with the page.
		page.pause().stop().destroy();
		Backend.tick(3000);
		assertEquals(0, banner.getCurrentItem());
	}

	@Test
	public void followAndUnfollowStore() throws Exception {
		signInAdmin();
		StoreDetailActivity d = detail(1);
		View button = d.findViewById(R.id.attention_bt);
		// bt_un_follow is the background before following; after the tap it becomes
		// attention_followed.
		assertEquals("bt_un_follow", bg(button));
		button.performClick();
		Backend.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("attention_followed", bg(button));
		// fans reads the count from the stub's HTTP API, so this checks the server rather than the
		// screen.
		assertEquals("1", fans(1));

		// A new detail page reads the followed state and shows bt_follow.
		StoreDetailActivity again = detail(1);
		View button2 = again.findViewById(R.id.attention_bt);
		assertEquals("bt_follow", bg(button2));
		button2.performClick();
		Backend.await(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("attention_unfollow", bg(button2));
		assertEquals("0", fans(1));

		// Deleting the stored user from the local database makes the next tap ask for login, and
		// the fan count stays 0.
		DbUtils.create(d).deleteAll(UserDto.class);
		button2.performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		opened(again, LoginActivity.class);
		assertEquals("0", fans(1));
	}

	@Test
	public void storeDetailAllActsFooterAndFailedLoad() {
		signInAdmin();
		// A new shop in category 1; the tests that follow expect four acts for it.
		int id = stub.addShop("1", 4);
		StoreDetailActivity d = detail(id);
		ListView acts = (ListView) d.findViewById(R.id.listview);
		// Only three acts are shown plus a footer, and the view at position 3 is that footer,
		// whose click opens all acts.
		assertEquals(1, acts.getFooterViewsCount());
		assertEquals(3, rows(acts).getCount());
		acts.getAdapter().getView(3, null, acts).performClick();
		StoreAllActActiviry a = openNext(d, StoreAllActActiviry.class);
		ListView list = (ListView) a.findViewById(R.id.all_act_listview);
		assertEquals(4, list.getAdapter().getCount());
		// A null view at position 3 opens the fourth act with type 1; product ids are shop id x
		// 100 + 4, so shop 8 would give 804.
		list.performItemClick(null, 3, 3);
		Intent product = opened(a, ProductDetailActivity.class);
		assertEquals(1, product.getIntExtra("type", -1));
		assertEquals(id * 100 + 4 + "", product.getStringExtra("productId"));
		StoreDto one = Jobs.call(cb -> ApiClient.getStore(1, 0, cb));
		ListView ones = (ListView) Jobs.open(StoreAllActActiviry.class, new Intent().putExtra("store", one))
				.findViewById(R.id.all_act_listview);
		View untagged = ones.getAdapter().getView(1, null, ones); // 单人工作餐: nothing to deduct
		assertEquals(View.GONE, untagged.findViewById(R.id.act_item_idealtag_tv).getVisibility());
		// The tagged view reuses the untagged one, so the adapter must make the tag visible again.
		View tagged = ones.getAdapter().getView(0, untagged, ones);
		assertEquals(View.VISIBLE, tagged.findViewById(R.id.act_item_idealtag_tv).getVisibility());

		// Shop 99 does not exist, so loading fails: the progress dialog is dismissed and a retry
		// dialog is shown.
		StoreDetailActivity missing = Robolectric.buildActivity(StoreDetailActivity.class, storeIntent(99)).setup().get();
		Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != missing.progressDialog);
		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(retry.isShowing());
		assertFalse(missing.progressDialog.isShowing());
		assertEquals("加载失败，是否重试", shadowOf(retry).getMessage().toString());
		// Retry loads again and fails again with a new dialog, whose negative button closes the
		// page after a short tick.
		retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != retry && !missing.progressDialog.isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Backend.tick(10);
		assertTrue(missing.isFinishing());
	}

	@Test
	public void productDetailShowsProductAndBackByType() {
		ProductDetailActivity p = product("101", 0);
		// Seconds are converted to a date in the default time zone, as the screen formats it.
		String expiry = new SimpleDateFormat("yyyy-MM-dd").format(new Date(1798732800L * 1000));
		// The empty field between the prices is a visible text view with no text, hence ||.
		assertEquals("产品详情|双人火锅套餐|128.00|198.00||盟元可抵20元|" + expiry + "|共100件|老街火锅|周一至周日可用，无需预约|分享|收藏|立即购买|",
				texts(p.getWindow().getDecorView()));
		ViewPager pics = (ViewPager) p.findViewById(R.id.product_viewpager);
		assertEquals(2, pics.getAdapter().getCount());
		// The first picture page gets its click listener asynchronously, so the test waits for it
		// before clicking.
		Backend.await(() -> pics.getChildAt(0).hasOnClickListeners());
		pics.getChildAt(0).performClick();
		// The picture list holds the product image first, then the shop's.
		assertEquals(Arrays.asList("uploads/product/101.png", "uploads/shop/1/1.png"),
				opened(p, StorePictureActivity.class).getStringArrayListExtra("pic"));
		// With type 0 the back button only finishes the screen.
		p.findViewById(R.id.left_bt).performClick();
		assertTrue(p.isFinishing());

		ProductDetailActivity byStore = product("102", 1);
		assertEquals(View.GONE, byStore.findViewById(R.id.ideal_money).getVisibility());
		// With type 1 the back button opens store 1 instead of finishing.
		byStore.findViewById(R.id.left_bt).performClick();
		assertFalse(byStore.isFinishing());
		assertEquals(1, ((StoreDto) opened(byStore, StoreDetailActivity.class).getSerializableExtra("store")).getShopID());

		// An unknown product id brings up an alert with the not-found message.
		Robolectric.buildActivity(ProductDetailActivity.class, productIntent("999", 0)).setup();
		Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("商品不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void picturesOpenGridThenPhotoPagerWhoseLockSurvivesRestart() {
		signInAdmin();
		StoreDetailActivity d = detail(1);
		((ViewPager) d.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.bg_photo).performClick();
		StorePictureActivity g = openNext(d, StorePictureActivity.class);
		GridView gv = (GridView) g.findViewById(R.id.picture_grid);
		Backend.tick(10);
		// Store 1 has three pictures in the grid.
		assertEquals(3, gv.getChildCount());
		// Tapping the third picture opens the pager at index 2, and one swipe towards the previous
		// page then gives 1.
		gv.performItemClick(gv.getChildAt(2), 2, 0);
		ActivityController<PhotoViewActivity> c = Robolectric.buildActivity(PhotoViewActivity.class,
				opened(g, PhotoViewActivity.class)).setup();
		PhotoViewPager pager = (PhotoViewPager) c.get().findViewById(R.id.activity_photo_view_pager);
		assertEquals(2, pager.getCurrentItem());
		swipe(pager);
		assertEquals(1, pager.getCurrentItem());

		// The lock and the current page survive recreate, and a locked pager ignores the swipe.
		pager.setLocked(true);
		c.recreate();
		PhotoViewPager restarted = (PhotoViewPager) c.get().findViewById(R.id.activity_photo_view_pager);
		assertTrue(restarted.isLocked());
		assertEquals(1, restarted.getCurrentItem());
		swipe(restarted);
		assertEquals(1, restarted.getCurrentItem());
	}

	private static String bg(View v) {
		// getCreatedFromResId gives the id the drawable was loaded from, which is turned into its
		// resource entry name.
		return v.getResources().getResourceEntryName(shadowOf(v.getBackground()).getCreatedFromResId());
	}

	private static Intent storeIntent(int shopId) {
		// Only the shop id is set; the screens load everything else themselves.
		StoreDto s = new StoreDto();
		s.setShopID(shopId);
		return new Intent().putExtra("store", s);
	}

	private static StoreDetailActivity detail(int shopId) {
		StoreDetailActivity d = Robolectric.buildActivity(StoreDetailActivity.class, storeIntent(shopId)).setup().get();
		TextView name = (TextView) d.findViewById(R.id.shop_name);
		Backend.await(() -> name.length() > 0);
		return d;
	}

	private String fans(int shopId) throws Exception {
		// userId=0 asks for the store with no user; with NO_PROXY the request goes straight to the
		// local stub.
		URL url = new URL("http://127.0.0.1:" + stub.getPort() + "/api/store?userId=0&shopId=" + shopId);
		try (InputStream in = url.openConnection(Proxy.NO_PROXY).getInputStream()) {
			// The response's data object carries fansNums as a string.
			return JSON.parseObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data").getString("fansNums");
		}
	}

	private static Intent productIntent(String productId, int type) {
		// Product intents also carry store 1, which the back button uses when the type is 1.
		return storeIntent(1).putExtra("productId", productId).putExtra("type", type);
	}

	private static ProductDetailActivity product(String productId, int type) {
		ProductDetailActivity p = Robolectric.buildActivity(ProductDetailActivity.class, productIntent(productId, type)).setup().get();
		TextView name = (TextView) p.findViewById(R.id.product_detail_name);
		Backend.await(() -> name.length() > 0);
		return p;
	}

	/** Drags from left to right across the pager (towards the previous page). */
	private static void swipe(View v) {
		long t = SystemClock.uptimeMillis();
		// Eleven events 20 ms apart move x from 10% to 90% of the width: one down, nine moves and
		// one up; the 1000 ms tick then lets the page settle.
		for (int i = 0; i <= 10; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, v.getWidth() * (0.1f + 0.08f * i), v.getHeight() / 2f, 0));
		}
		Backend.tick(1000);
	}

	private static PullToRefreshListView page(StoreListActivity a, int i) {
		// FragmentPagerAdapter tags each fragment android:switcher:<pager id>:<position>; a
		// missing fragment or view gives null.
		Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
		return f == null || f.getView() == null ? null
				: (PullToRefreshListView) f.getView().findViewById(R.id.fragment_category_storeList);
	}

	private static int stores(PullToRefreshListView list) {
		// -1 for a page not yet created, so a wait for a count cannot match too early.
		return list == null ? -1 : rows(list.getRefreshableView()).getCount();
	}

	private static boolean loaded(View parent, int id) {
		// Images are expected to reach a width of 160 once loaded, which the Backend.await calls
		// poll for.
		return width((ImageView) parent.findViewById(id)) == 160;
	}

	private static String texts(View v) {
		// Hidden text views add nothing; visible ones add their text and a |, so a visible empty
		// text shows as ||.
		if (v instanceof TextView) return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + "|" : "";
		StringBuilder b = new StringBuilder();
		// Only visible groups are walked, so hidden branches drop out completely.
		if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}
}
