/*
 * Store home page. onCreate reads the StoreDto from the intent, shows a progress dialog and
 * requests the store through ApiClient.getStore. bindStoreDetail fills the name, visitor count,
 * address, phone, discount, follow background, activity list and picture banner. The follow button
 * needs a login and sends a focus or unfocus request depending on isAttention. The banner views,
 * page count, current page and scroll task are fields used by helper classes that receive this
 * activity. onDestroy removes the pending scroll task from the pager.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.user.LoginActivity;
import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.listview.ListViewUtils;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.util.ToastUtils;
import com.beltevio.zhekoulianmeng.widgets.CirclePageIndicator;
import com.beltevio.zhekoulianmeng.widgets.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情
 * 
 */
@ContentView(R.layout.activity_store_detail)
public class StoreDetailActivity extends BaseActivity {

	@ViewInject(R.id.viewpager)
	ViewPager viewPager;
	@ViewInject(R.id.indicator)
	CirclePageIndicator pageIndicator;
	@ViewInject(R.id.shop_name)
	TextView shopNameText;
	@ViewInject(R.id.shop_consume)
	TextView consumeText;
	@ViewInject(R.id.shop_address)
	TextView addressText;
	@ViewInject(R.id.shop_phone)
	TextView phoneText;
	@ViewInject(R.id.attention_bt)
	Button attentionButton;
	@ViewInject(R.id.store_discount_label)
	TextView discountLabelText;
	@ViewInject(R.id.store_discount)
	TextView discountText;
	@ViewInject(R.id.listview)
	ListView actListView;

	StoreDto store;
	private StoreDetailActAdapter actAdapter;
	int pageCount;
	// 是否正在关注中
	Boolean isAttention;
	// 定时任务
	Runnable autoScrollTask;
	boolean autoScrolling;
	ArrayList<View> pageViews = new ArrayList<View>();
	int currentPage;// 当前页面

	@OnClick(R.id.attention_bt)
	public void attentionBtnPress(View v) {
		// 需要先做登录判断
		UserDto user = getUser();
		// A logged-out user gets a toast and the login screen, and no request is sent.
		if (user == null) {
			ToastUtils.showToast(this, "请先登录");
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		// When not following, the press sends focusStore; when following, it sends unfocusStore.
		// Both pass the user id and the store's shop id.
		if (!isAttention) {
			ApiClient.focusStore(user.getUserId(), store.getShopID(),
					new FollowCallback(this));
		} else {
			ApiClient.unfocusStore(user.getUserId(), store.getShopID(),
					new UnfollowCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("店铺主页");

		store = (StoreDto) getIntent().getSerializableExtra("store");
		// A logged-out user loads the store as user 0; the follow button asks them to log in.
		loadStoreDetail(store.getShopID(), getUser() == null ? 0 : getUser().getUserId());
		// An empty adapter is attached at once; bindStoreDetail later replaces it with one that
		// holds the activities.
		actAdapter = new StoreDetailActAdapter(this);
		actListView.setAdapter(actAdapter);
		actListView.setOnItemClickListener(new StoreDetailActItemClickListener(
				this));
	}

	/**
	 * @description 绑定商铺具体信息
	 * @param storeInfo
	 */
	public void bindStoreDetail(StoreDto storeInfo) {

		// initPictures reads the field store, which StoreDetailLoadCallback has set to storeInfo.
		initPictures();

		shopNameText.setText(storeInfo.getShopName());
		consumeText.setText(storeInfo.getConsumeNums() + "人到店消费");
		// A null or empty address shows 未提供, and the phone is handled the same way.
		String address = (storeInfo.getShopAddress() == null || storeInfo
				.getShopAddress().equals("")) ? "未提供" : storeInfo
				.getShopAddress();
		addressText.setText(address);
		String phone = (storeInfo.getShopPhone() == null || storeInfo
				.getShopPhone().equals("")) ? "未提供" : storeInfo.getShopPhone();
		phoneText.setText(phone);

		// A discount of "0" changes the label to 部分抵用 and hides the percentage. Otherwise "90"
		// shows as 90%.
		if ("0".equals(storeInfo.getDiscount())) {
			discountLabelText.setText("部分抵用");
			discountText.setVisibility(View.GONE);
		} else {
			discountText.setText(storeInfo.getDiscount() + "%");
		}
		viewPager.setFocusable(true);
		viewPager.setFocusableInTouchMode(true);
		viewPager.requestFocus();
		viewPager.requestFocusFromTouch();
		// The button background follows the is_focus flag of the loaded store.
		if (!storeInfo.isIs_focus()) {
			attentionButton.setBackgroundResource(R.drawable.bt_un_follow);
		} else {
			attentionButton.setBackgroundResource(R.drawable.bt_follow);
		}

		// The "more" footer appears only for over three activities, and it is added before the
		// adapter is set.
		if (storeInfo.getActArray() != null && storeInfo.getActArray().size() > 3) {
			View footerView = LayoutInflater.from(this).inflate(
					R.layout.list_more_rect, null);
			actListView.addFooterView(footerView);
			footerView.setOnClickListener(new StoreDetailStoreClickListener(
					this, storeInfo));
		}
		// Replaces the empty adapter from onCreate, then sizes the list to its rows.
		actAdapter = new StoreDetailActAdapter(this, storeInfo.getActArray());
		actListView.setAdapter(actAdapter);
		ListViewUtils.setListViewHeight(actListView);
	}

	/**
	 * @description 显示进度框并加载店铺详情
	 */
	public void loadStoreDetail(int shopId, int userId) {
		getProgressDialog().show();
		ApiClient.getStore(store.getShopID(), userId,
				new StoreDetailLoadCallback(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The menu item shows a long toast and home closes the screen. Every item, handled or not,
		// returns false.
		if (item.getItemId() == R.id.menu) {
			Toast.makeText(this, "------", Toast.LENGTH_LONG).show();
		} else if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return false;
	}

	@OnClick(R.id.show_phone_bt)
	protected void showPhoneBtnPress(View view) {
		// The phone comes from the loaded details once they have replaced the intent's StoreDto.
		if (store.getShopPhone() == null || store.getShopPhone().equals("")) {
			ToastUtils.showToast(this, "商家未提供电话");
		} else {
			// ACTION_CALL dials at once instead of opening the dialer, which needs the CALL_PHONE
			// permission.
			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ store.getShopPhone())));
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the pending scroll task from the pager so it does not run after the screen is
		// gone.
		viewPager.removeCallbacks(autoScrollTask);
		super.onDestroy();
	}

	/**
	 * Builds the banner from the store field's picture array, attaches the adapter and indicator,
	 * and posts the scroll task after 3000 ms.
	 */
	private void initPictures() {
		addPictureViews(store.getShopPicArray());
		viewPager.setAdapter(new StoreDetailBannerAdapter(this));
		pageIndicator.setViewPager(viewPager);
		autoScrollTask = new StoreDetailBannerTask(this);
		viewPager.postDelayed(autoScrollTask, 3000);
	}

	// 为Viewpager添加图片View
	private void addPictureViews(List<String> pictures) {
		// Each picture path becomes an inflated banner item, shown as a square-cornered centre
		// crop with the welcome drawable as load-failure image and a URL built from the fixed host
		// prefix. A null list throws here.
		for (int i = 0; i < pictures.size(); i++) {
			View convertView = LayoutInflater.from(this).inflate(
					R.layout.item_banner, null);
			RoundCornerImageView imageView = (RoundCornerImageView) convertView
					.findViewById(R.id.bg_photo);

			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setCornerRadius(0);

			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.welcome);
			getBitmapUtils().configDefaultLoadFailedImage(bitmap);
			String imgUrl = "http://203.0.113.10/" + pictures.get(i);
			getBitmapUtils().configDefaultLoadFailedImage(R.drawable.welcome);
			getBitmapUtils().display(imageView, imgUrl);
			pageViews.add(convertView);
			// 添加点击事件
			imageView.setOnClickListener(new StoreDetailPictureClickListener(
					this));
		}
		// Counts every view added to pageViews so far; nothing in this class clears that list.
		pageCount = pageViews.size();
	}

}
