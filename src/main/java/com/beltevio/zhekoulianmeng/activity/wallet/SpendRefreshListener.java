package com.beltevio.zhekoulianmeng.activity.wallet;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** 消费记录更新事件监听 */
class SpendRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SpendActivity activity;

    SpendRefreshListener(SpendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新
        activity.pageIndex = 1;
        // Pull-down restarts at page 1 and replaces the list.
        activity.loadSpends(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 加载更多消费记录
        activity.pageIndex++;
        // Pull-up requests the next page and appends it. The load callback steps pageIndex back
        // when that page comes back empty or fails.
        activity.loadSpends(false);
    }
}
