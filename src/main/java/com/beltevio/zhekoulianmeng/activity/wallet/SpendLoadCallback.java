package com.beltevio.zhekoulianmeng.activity.wallet;

import com.lidroid.xutils.exception.HttpException;
import com.beltevio.zhekoulianmeng.dto.SpendDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.ToastUtils;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;

import java.util.List;

/** 消费记录加载回调 */
class SpendLoadCallback extends ResultCallback<List<SpendDto>> {
    /** 外层Activity */
    final SpendActivity activity;

    /** 刷新 */
    private final boolean refresh;

    SpendLoadCallback(final SpendActivity activity, boolean refresh) {
        super();
        this.activity = activity;
        this.refresh = refresh;
    }

    /** 消费记录加载后收到响应结果后的回调 */
    @Override
    public void onResult(List<SpendDto> result, int statusCode, String errorMessage) {
        // 1 means records were returned and 2 means none. Any other status shows the server's
        // message and ends the refresh animation.
        if (statusCode == 1) {
            if (refresh) {
                // 刷新时如果返回的列表为空
                if (result.size() == 0) {
                    // 显示空白列表界面
                    activity.errorView.setViewState(LoadErrorView.NOSPENDLAYOUT_TAG);
                } else {
                    activity.errorView.setViewState(LoadErrorView.GONEALL_TAG);
                }
                // 清空旧列表数据，替换成新数据
                activity.adapter.replaceSpends(result);
            } else {
                // Appending any page hides the empty view and the error view.
                activity.errorView.setViewState(LoadErrorView.GONEALL_TAG);
                // 追加数据
                activity.adapter.appendSpends(result);
            }
            // 结束刷新
            activity.listView.onRefreshComplete();
        } else if (statusCode == 2) {
            // Only an empty first page shows the empty-record view; an empty later page just shows
            // the toast.
            if (activity.pageIndex == 1) {
                // 数据为空，显示空白界面加载失败
                activity.errorView.setViewState(LoadErrorView.NOSPENDLAYOUT_TAG);
            } else if (!refresh) {
                // The empty page is asked for again by the next pull-up.
                activity.pageIndex--;
            }
            ToastUtils.showToast(activity, "无更多数据");
            // 结束刷新
            activity.listView.onRefreshComplete();
        } else {
            // A failed next page is asked for again by the next pull-up.
            if (!refresh) {
                activity.pageIndex--;
            }
            ToastUtils.showToast(activity, errorMessage);
            // 结束刷新
            activity.listView.onRefreshComplete();
        }
    }

    /** A network failure ends the refresh as a failed status does. */
    @Override
    public void onError(HttpException error, String msg) {
        onResult(null, 0, "加载失败");
    }
}
