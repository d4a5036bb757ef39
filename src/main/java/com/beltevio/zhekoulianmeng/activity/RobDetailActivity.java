/*
 * Shows a rob offer for one shop, taken from the RobDto in the intent's "rob" extra. onCreate
 * injects the views with xUtils, sets the title to the shop name and requests the shop through
 * ApiClient.robShop. bindRobDetail fills the texts, the button state, the activity list and the
 * picture banner. The rob button sends robStore with the logged-in user's id and accepts at most
 * one press per three seconds. The shop link opens StoreDetailActivity for the same shop id. The
 * banner views, page count, current page and scroll task are fields shared with helper classes
 * that receive this activity.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.RobDto;
import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.listview.ListViewUtils;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.widgets.CirclePageIndicator;
import com.beltevio.zhekoulianmeng.widgets.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_rob_detail)
public class RobDetailActivity extends BaseActivity {

	/**
	 * Time of the last accepted rob press, in milliseconds. Starting at 1 lets the first press
	 * through, since the current time is far more than 3000 ms later.
	 */
	private long lastRobTime = 1;

	@ViewInject(R.id.viewpager)
	ViewPager viewPager;
	@ViewInject(R.id.indicator)
	CirclePageIndicator pageIndicator;
	@ViewInject(R.id.listview)
	ListView actListView;

	@ViewInject(R.id.shop_name)
	private TextView shopNameText;
	@ViewInject(R.id.consume_nums)
	private TextView consumeNumsText;
	@ViewInject(R.id.fans_nums)
	private TextView fansNumsText;
	@ViewInject(R.id.discount_label)
	private TextView discountLabelText;
	@ViewInject(R.id.discount)
	private TextView discountText;
	@ViewInject(R.id.act_message)
	private TextView actMessageText;
	@ViewInject(R.id.go_shop)
	private TextView shopNameTitleText;
	@ViewInject(R.id.rob_bt)
	private Button robButton;

	// 当前页面
	int currentPage;
	int pageCount;
	// 定时任务
	Runnable autoScrollTask;
	boolean autoScrolling;
	ArrayList<View> pageViews = new ArrayList<View>();
	/**
	 * Comes from the "isRob" extra and defaults to true, so a missing extra shows the button as
	 * already robbed and disabled.
	 */
	boolean isRobbed;

	@OnClick(R.id.go_shop)
	private void shopDetailBtnPress(View view) {
		// Only the shop id is copied into a fresh StoreDto, which StoreDetailActivity uses to load
		// the store. A shop id that is not numeric makes parseInt throw.
		RobDto rob = (RobDto) getIntent().getSerializableExtra("rob");
		StoreDto store = new StoreDto();
		store.setShopID(Integer.parseInt(rob.getShopId()));
		Intent intent = new Intent(RobDetailActivity.this,
				StoreDetailActivity.class);
		intent.putExtra("store", store);
		startActivity(intent);
	}

	@OnClick(R.id.rob_bt)
	private void robBtnPress(View view) {
		long curTime = System.currentTimeMillis();
		// Presses within 3000 ms of the last accepted one are dropped. With a press accepted at t,
		// a press at t+2500 returns here, while one at t+3500 goes through and becomes the new
		// mark.
		if (curTime - lastRobTime > 3000) {
			lastRobTime = curTime;
		} else {
			return;
		}
		RobDto rob = (RobDto) getIntent().getSerializableExtra("rob");
		// getUser() must not be null here, because its id is read directly.
		ApiClient.robStore(getUser().getUserId() + "", rob.getShopId() + "",
				new RobResultCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		RobDto rob = (RobDto) getIntent().getSerializableExtra("rob");
		isRobbed = getIntent().getBooleanExtra("isRob", true);
		showTitle(rob.getShopName());
		loadShopDetail(rob.getShopId());
	}

	void loadShopDetail(String shopId) {
		ApiClient.robShop(shopId, new RobDetailCallback(this));
	}

	void bindRobDetail(RobDto rob) {
		// An offer already robbed gets the red background, a disabled button and the text 已抢过.
		// Otherwise only the rob background is set and the button keeps its enabled state.
		if (isRobbed) {
			robButton.setBackgroundResource(R.drawable.bt_red_nor);
			robButton.setEnabled(false);
			robButton.setText("已抢过");
		} else {
			robButton.setBackgroundResource(R.drawable.bt_rob);
		}
		shopNameText.setText(rob.getShopName());
		consumeNumsText.setText(rob.getConsumeNums());
		fansNumsText.setText(rob.getFansNums());
		// A discount of "0" changes the label to 全店部分抵用 and hides the percentage. Any other value
		// gets a percent sign, so "85" shows as 85%.
		if ("0".equals(rob.getDiscount())) {
			discountLabelText.setText("全店部分抵用");
			discountText.setVisibility(View.GONE);
		} else {
			discountText.setText(rob.getDiscount() + "%");
		}
		actMessageText.setText(rob.getActMessage());
		shopNameTitleText.setText(rob.getShopName());

		viewPager.setFocusable(true);
		viewPager.setFocusableInTouchMode(true);
		viewPager.requestFocus();
		viewPager.requestFocusFromTouch();

		actListView.setOnItemClickListener(new RobItemClickListener(this));
		// The "more" footer is added only when there are over three activities, and it is added
		// before setAdapter on the next lines.
		if (rob.getActArray() != null && rob.getActArray().size() > 3) {
			View footerView = LayoutInflater.from(this).inflate(
					R.layout.list_more_rect, null);
			actListView.addFooterView(footerView);
			footerView.setOnClickListener(new RobAllActClickListener(this, rob));
		}
		actListView.setAdapter(new RobDetailActAdapter(this, rob.getActArray()));
		// Runs after the adapter is set, so the rows and any footer exist when the list height is
		// measured.
		ListViewUtils.setListViewHeight(actListView);
		initPagerAndScroll(rob);
	}

	/**
	 * Builds the banner pages, attaches the adapter and indicator, then posts the auto-scroll task
	 * to run on the pager after 3000 ms.
	 */
	private void initPagerAndScroll(RobDto rob) {
		addPictureViews(rob.getShopPicArray());
		viewPager.setAdapter(new RobPicturePagerAdapter(this, rob));
		pageIndicator.setViewPager(viewPager);
		autoScrollTask = new BannerAutoScroller(this);
		viewPager.postDelayed(autoScrollTask, 3000);
	}

	// 为Viewpager添加图片View
	private void addPictureViews(List<String> urls) {
		// Each path becomes an inflated banner item whose image is a square-cornered centre crop,
		// with the welcome drawable as load-failure image and a URL built from the fixed host
		// prefix. Each image's click listener gets the whole URL list. A null list throws here.
		for (int i = 0; i < urls.size(); i++) {
			View convertView = LayoutInflater.from(this).inflate(
					R.layout.item_banner, null);
			RoundCornerImageView imageView = (RoundCornerImageView) convertView
					.findViewById(R.id.bg_photo);

			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setCornerRadius(0);

			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.welcome);
			getBitmapUtils().configDefaultLoadFailedImage(bitmap);
			String imgUrl = "http://203.0.113.10/" + urls.get(i);
			getBitmapUtils().configDefaultLoadFailedImage(R.drawable.welcome);
			getBitmapUtils().display(imageView, imgUrl);
			pageViews.add(convertView);
			// 添加点击事件
			imageView.setOnClickListener(new PictureOpenListener(this, urls));
		}
		// Counts every view added to pageViews so far; nothing in this class clears that list.
		pageCount = pageViews.size();
	}

}
