/*
 * Handles a page of daily-rob results: code 1 replaces or appends the rows in the activity's list
 * adapter and shows the tips text plus "元" in the header; code 2 means no more data.
 */
package com.beltevio.zhekoulianmeng.activity;

import com.beltevio.zhekoulianmeng.dto.RobDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

import java.util.List;

class EverydayDataCallback extends ResultCallback<List<RobDto>> {

	final EverydayActivity activity;
	private final boolean replaceData;
	
	EverydayDataCallback(EverydayActivity activity, boolean replaceData) {
		this.activity = activity;
		this.replaceData = replaceData;
	}
	
	@Override
	public void onResult(List<RobDto> datas, int code, String tips) {
		if(code == 1) {
			if(replaceData) {
				activity.listAdapter.replaceRobs(datas);
			} else {
				activity.listAdapter.appendRobs(datas);
			}
			activity.headerText.setText(tips + "元");
			//结束刷新
			activity.listView.onRefreshComplete();
		} else if(code == 2) {
			// The toast appears only past page 1; a code other than 1 or 2 does not end the
			// refresh here.
			if(activity.page != 1) {
				ToastUtils.showToast(activity,  "无更多数据");
			}
			activity.listView.onRefreshComplete();
		}
	}

}
