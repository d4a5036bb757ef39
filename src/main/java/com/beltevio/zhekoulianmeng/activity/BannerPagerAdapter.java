/*
 * Pager adapter that serves HomeActivity's prebuilt bannerViews, adding and removing them on the
 * activity's bannerPager; the page count comes from the banner list in the given HomeDto.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.beltevio.zhekoulianmeng.dto.HomeDto;

class BannerPagerAdapter extends PagerAdapter {

	final HomeActivity activity;
	private final HomeDto homeData;

	BannerPagerAdapter(HomeActivity activity, HomeDto homeData) {
		this.activity = activity;
		this.homeData = homeData;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// The modulo maps a position onto the view list, e.g. position 4 with 3 views gives view
		// 1; bannerViews must not be empty when the pager asks for an item.
		View view = activity.bannerViews.get(position
				% activity.bannerViews.size());
		activity.bannerPager.addView(view);
		return view;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		View view = activity.bannerViews.get(position
				% activity.bannerViews.size());
		activity.bannerPager.removeView(view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return homeData.getBanner().size();
	}

}
