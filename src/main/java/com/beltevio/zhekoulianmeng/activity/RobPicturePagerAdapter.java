package com.beltevio.zhekoulianmeng.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.beltevio.zhekoulianmeng.dto.RobDto;

/**
 * Feeds RobDetailActivity's view pager from its pageViews list, with the page count taken from the
 * rob entry's shop picture list.
 */
class RobPicturePagerAdapter extends PagerAdapter {

	final RobDetailActivity activity;
	private final RobDto rob;

	RobPicturePagerAdapter(RobDetailActivity activity, RobDto rob) {
		this.activity = activity;
		this.rob = rob;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return rob.getShopPicArray().size();
	}

	@Override
	public Object instantiateItem(View container, int position) {

		// Positions wrap over pageViews, so with three views position 4 reuses view 1; the view is
		// added to the activity's pager rather than the container argument.
		View view = activity.pageViews.get(position % activity.pageViews.size());
		activity.viewPager.addView(view);
		return view;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {

		View view = activity.pageViews.get(position % activity.pageViews.size());
		activity.viewPager.removeView(view);

	}
}
