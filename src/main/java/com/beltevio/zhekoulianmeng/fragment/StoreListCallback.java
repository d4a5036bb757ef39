/*
 * One instance is created per request with its page number and whether it came from a pull-down,
 * so the answer can be routed. Data either replaces or extends the fragment's adapter. An empty
 * answer shows the no-data view on page 1 and a toast on later pages. Both handled codes end the
 * list's refresh state.
 */
package com.beltevio.zhekoulianmeng.fragment;

import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;

import java.util.List;

/**
 * Handles one page of a category's stores; code 1 carries data, code 2 means the page came back
 * empty.
 */
class StoreListCallback extends ResultCallback<List<StoreDto>> {
	final StoreListBaseFragment fragment;
	private final boolean refresh;
	private final int pageNum;

	StoreListCallback(StoreListBaseFragment fragment, boolean refresh, int pageNum) {
		this.fragment = fragment;
		this.refresh = refresh;
		this.pageNum = pageNum;
	}

	@Override
	public void onResult(List<StoreDto> t, int code, String message) {
		if (code == 1) {
			if (refresh) {
				// On a refresh an empty page leaves the old rows, because replaceStores ignores
				// it.
				fragment.adapter.replaceStores(t);
			} else {
				fragment.adapter.appendStores(t);
			}
			fragment.listView.onRefreshComplete();
		} else if (code == 2) {
			// 首页就没有数据时显示提示, 否则是没有更多了
			if (pageNum == 1) {
				fragment.errorView.setViewState(LoadErrorView.NOSCORELAYOUT_TAG);
			} else {
				ToastUtils.showToast(fragment.getActivity(), "无更多数据");
			}
			fragment.listView.onRefreshComplete();
		}
	}
}
