/*
 * Advances HomeActivity's banner pager one page per run and reposts itself every 3000 ms, so a
 * single post keeps it cycling.
 */
package com.beltevio.zhekoulianmeng.activity;

class BannerAutoScrollTask implements Runnable {

	final HomeActivity activity;
	
	BannerAutoScrollTask(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.bannerCount == 0) {
		} else {
			if (activity.refreshing) {
				activity.bannerIndex = 0;
				activity.refreshing = false;
			} else {
				// Wraps at the end: with 3 banner views, index 2 goes back to 0.
				if (activity.bannerIndex == activity.bannerViews.size() - 1) {
					activity.bannerIndex = 0;
				} else {
					activity.bannerIndex++;
				}
			}
			activity.bannerPager.setCurrentItem(activity.bannerIndex);
		}
		activity.bannerPager.postDelayed(activity.autoScrollRunnable, 3000);
	}

}
