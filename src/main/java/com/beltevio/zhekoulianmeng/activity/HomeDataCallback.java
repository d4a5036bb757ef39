package com.beltevio.zhekoulianmeng.activity;

import com.beltevio.zhekoulianmeng.dto.HomeDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;

/**
 * Shows the data for code 1; any code ends the refresh spinner.
 */
class HomeDataCallback extends ResultCallback<HomeDto> {
	
	final HomeActivity activity;
	
	HomeDataCallback(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(HomeDto data, int code, String tips) {
		if(code == 1) {
			// The adapter keeps the old stores when the list is null or empty.
			activity.listAdapter.setStores(data.getShop());
			
			//刷新轮播
			activity.reConfigBannerAdapter(data);
		}
		//结束刷新
		activity.homeListView.onRefreshComplete();
	}
}
