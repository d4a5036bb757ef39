/*
 * Answers a pull-to-refresh on the wallet list by calling MyWalletActivity's loadData again.
 */
package com.beltevio.zhekoulianmeng.activity.wallet;

import com.beltevio.zhekoulianmeng.widgets.RTPullListView;

/** 钱包列表的刷新 */
class WalletRefreshListener implements RTPullListView.OnRefreshListener {
    final MyWalletActivity activity;

    WalletRefreshListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // 数据重新加载
        activity.loadData();
    }
}
