/*
 * Pager adapter for the store banner. Page views come from the activity's pageViews and are added
 * to or removed from the activity's viewPager directly. The page count comes from the store's
 * picture list, so pageViews needs at least one view for each picture.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;

class StoreDetailBannerAdapter extends PagerAdapter {
	final StoreDetailActivity activity;
	
	StoreDetailBannerAdapter(StoreDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public Object instantiateItem(View container, int position) {
		// The modulo maps a position onto pageViews, e.g. position 5 with three views gives view
		// 2; an empty pageViews would divide by zero.
		View view = activity.pageViews.get(position % activity.pageViews.size());
		activity.viewPager.addView(view);
		return view;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		View view = activity.pageViews.get(position % activity.pageViews.size());
		activity.viewPager.removeView(view);
	}
	
	@Override
	public boolean isViewFromObject(View item, Object object) {
		// Works because instantiateItem returns the page view itself as its key object.
		return item == object;
	}
	
	@Override
	public int getCount() {
		return activity.store.getShopPicArray().size();
	}
}
