package com.beltevio.zhekoulianmeng.activity.leader;

import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;
import com.beltevio.zhekoulianmeng.dto.ScoreDto;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;

import java.util.List;

//得分列表回调函数类
class ScoreListCallback extends ResultCallback<List<ScoreDto>> {
	/**
	 * Holds the activity so results can reach its adapter, error view and list view.
	 */
	final ScoreNotificationActivity activity;
	private final boolean isRefresh;
	private final int page;
	
	/**
	 * isRefresh picks replace or append; page only matters when the server reports no more
	 * data.
	 */
	ScoreListCallback(ScoreNotificationActivity activity, boolean isRefresh, int page) {
		this.activity = activity;
		this.isRefresh = isRefresh;
		this.page = page;
	}

	@Override
	public void onResult(List<ScoreDto> result, int status, String message) {
		// Status 1 carries data and status 2 means no more pages. Any other status changes nothing
		// here.
		if (status == 1) {
			if (isRefresh) {
				// replaceItems ignores an empty list, so the old rows stay under the no-score
				// state.
				if (result.size()==0) {
					activity.errorView.setViewState(LoadErrorView.NOSCORELAYOUT_TAG);
				}
				activity.adapter.replaceItems(result);
			} else {
				activity.adapter.appendItems(result);
			}

			activity.listView.onRefreshComplete();
		} else if (status == 2) {
			//设置图标
			if (page == 1) {
				// Only page 1 shows the no-score state; other pages just get the toast.
				activity.errorView.setViewState(LoadErrorView.NOSCORELAYOUT_TAG);
			}
			
			//提示
			ToastUtils.showToast(activity, "无更多数据");

			// 已经最后一页了，结束刷新
			activity.listView.onRefreshComplete();
		}
	}
}
