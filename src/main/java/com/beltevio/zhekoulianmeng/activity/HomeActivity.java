/*
 * Builds the home screen: a pull-to-refresh store list whose header holds a banner pager with a
 * circle indicator and two entry buttons (scan and everyday). onCreate wires the list listeners,
 * header and adapter, then sends the home request. reConfigBannerAdapter takes a HomeDto and
 * rebuilds the banner views into bannerViews. It then attaches a new pager adapter and restarts
 * the auto-scroll task. bannerViews, bannerCount and autoScrollRunnable are the state shared
 * between these steps.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.BannerDto;
import com.beltevio.zhekoulianmeng.dto.HomeDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.widgets.CirclePageIndicator;
import com.beltevio.zhekoulianmeng.widgets.RoundCornerImageView;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout named here is set as the content view by ViewUtils.inject in onCreate.
 */
@ContentView(R.layout.activity_home)
public class HomeActivity extends BaseActivity {

	// 首页轮播广告
	ViewPager bannerPager;

	// 商家列表
	PullToRefreshListView homeListView;

	StoreListAdapter listAdapter;

	CirclePageIndicator pageIndicator;

	/**
	 * Cleared and refilled by loadBanners on each reconfigure, one inflated view per banner.
	 */
	ArrayList<View> bannerViews = new ArrayList<View>();

	boolean refreshing;

	/**
	 * bannerCount is reset to bannerViews.size() after each load, so an empty banner list gives 0.
	 */
	int bannerCount, bannerIndex;

	/**
	 * Kept in a field so the next reconfigure can remove the still-pending task before posting a
	 * new one.
	 */
	Runnable autoScrollRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before any findViewById, because it is what sets the annotated content view.
		ViewUtils.inject(this);
		// Lets the update check run on any network, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);

		showTitle("折扣联盟");
		hideRightButton();

		homeListView = (PullToRefreshListView) findViewById( R.id.activity_home_list);
		homeListView
				.setOnItemClickListener(new StoreItemClickListener(this));
		homeListView.setOnRefreshListener(new HomeRefreshListener(this));
		listAdapter = new StoreListAdapter(this);

		// The header is inflated without a parent and becomes the list's first row, so the banner
		// scrolls with the stores.
		View headerView = LayoutInflater.from(this).inflate(R.layout.activity_home_header, null);
		pageIndicator = (CirclePageIndicator) headerView.findViewById(R.id.activity_home_indicator);
		bannerPager = (ViewPager) headerView.findViewById(R.id.activity_home_pager);
		headerView.findViewById(R.id.activity_home_scan).setOnClickListener(new OpenQrCodeClickListener(this));
		headerView.findViewById(R.id.activity_home_everyday).setOnClickListener(new OpenEverydayClickListener(this));
		homeListView.getRefreshableView().addHeaderView( headerView );

		// The adapter is set after addHeaderView; older Android releases reject adding a header
		// once a ListView has an adapter.
		homeListView.setAdapter( listAdapter);
		requestHomeData(true);

	}

	/**
	 * Sends the home request; HomeDataCallback receives the response and is given this activity.
	 */
	void requestHomeData(boolean refresh) {
		ApiClient.getHome(new HomeDataCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The banner views are rebuilt before the adapter is created, and the indicator is re-bound to
	 * the pager after the new adapter is set.
	 */
	void reConfigBannerAdapter(HomeDto homeDto) {

		loadBanners(homeDto.getBanner());
		bannerPager.setAdapter(new BannerPagerAdapter(this, homeDto));

		pageIndicator.setViewPager(bannerPager);

		bannerPager.removeCallbacks(autoScrollRunnable);
		autoScrollRunnable = new BannerAutoScrollTask(this);

		// The first auto-scroll fires 3000 ms after the data arrives; a refresh first removes the
		// pending one.
		bannerPager.postDelayed(autoScrollRunnable, 3000);
	}

	/**
	 * For each banner it inflates an item, sets a square-cornered center-crop image, and starts an
	 * async load that falls back to the default banner.
	 */
	private void loadBanners(List<BannerDto> banners) {

		bannerViews.clear();
		for (int i = 0; i < banners.size(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.item_advertisement, null);
			RoundCornerImageView imageView = (RoundCornerImageView) view.findViewById( R.id.item_advertisement_image);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setCornerRadius(0);
			getBitmapUtils().configDefaultLoadFailedImage(BitmapFactory.decodeResource(getResources(), R.drawable.default_banner));
			// The image URL is the fixed server base followed by the banner's relative src path.
			String imagePath = "http://203.0.113.10/" + banners.get(i).getSrc();

			getBitmapUtils().configDefaultLoadFailedImage( R.drawable.default_banner);
			getBitmapUtils().display(imageView, imagePath);
			bannerViews.add(view);
		}
		// Equals banners.size(), because exactly one view is added per banner.
		bannerCount = bannerViews.size();
	}
}
