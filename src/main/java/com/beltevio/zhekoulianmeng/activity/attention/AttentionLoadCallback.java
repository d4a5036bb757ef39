package com.beltevio.zhekoulianmeng.activity.attention;

import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;

import java.util.List;

/**
 * Handles one page of followed stores; code 1 carries data, code 2 means the page came back empty.
 */
class AttentionLoadCallback extends ResultCallback<List<StoreDto>> {
	final AttentionActivity activity;
	private final boolean refresh;

	AttentionLoadCallback(AttentionActivity activity, boolean refresh) {
		super();
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onResult(List<StoreDto> t, int code, String message) {
		if (code == 1) {
			// Rows came back, so the no-attention hint goes.
			activity.errorView.setViewState(LoadErrorView.GONEALL_TAG);
			if (refresh) {
				// replaceStores shows exactly this page; appendStores ignores a null or empty list.
				activity.adapter.replaceStores(t);
			} else {
				activity.adapter.appendStores(t);
			}
			activity.listView.onRefreshComplete();
		} else if (code == 2) {
			//没有更多数据了,或者没有关注
			//关键看页号,如果是首次,就是没有关注
			if (activity.pageNo != 1) {
				ToastUtils.showToast(activity, "无更多数据");
			}
			// On page 1 an empty answer means the user follows nothing, so the hint layout is
			// shown instead of the "no more" toast.
			if(activity.pageNo == 1){
				// replaceStores clears the rows already shown.
				activity.adapter.replaceStores(null);
				activity.errorView.setViewState(LoadErrorView.NOATTENTIONLAYOUT_TAG);
			}
			activity.listView.onRefreshComplete();
		}
	}
}
