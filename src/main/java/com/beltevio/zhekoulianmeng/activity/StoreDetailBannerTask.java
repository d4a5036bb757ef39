/*
 * Repeating banner step for the store detail screen. It advances currentPage, wraps to 0 after the
 * last page view, and reposts the activity's autoScrollTask every 3000 ms.
 */
package com.beltevio.zhekoulianmeng.activity;

class StoreDetailBannerTask implements Runnable {
	final StoreDetailActivity activity;
	
	StoreDetailBannerTask(StoreDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.pageCount != 0) {
			// On the first tick, autoScrolling is set: show page 0 and clear the flag instead of
			// advancing.
			if (activity.autoScrolling) {
				activity.currentPage = 0;
				activity.autoScrolling = false;
			} else {
				if (activity.currentPage == activity.pageViews.size() - 1) {
					activity.currentPage = 0;
				} else {
					activity.currentPage++;
				}
			}
			activity.viewPager.setCurrentItem(activity.currentPage);
		}
		// Reposts even when pageCount is 0, so the loop keeps waiting for pages.
		activity.viewPager.postDelayed(activity.autoScrollTask, 3000L);
	}
}
