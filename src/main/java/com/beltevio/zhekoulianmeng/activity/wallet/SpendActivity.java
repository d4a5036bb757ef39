/*
 * Shows the user's spend records in a pull-to-refresh list. The pageIndex field is shared state:
 * SpendRefreshListener sets or increments it before calling loadSpends, and SpendLoadCallback
 * reads it and may step it back, then fills the adapter and sets the error header's state.
 */
package com.beltevio.zhekoulianmeng.activity.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;

/** 我的消费记录页面 */
@ContentView(R.layout.activity_spend)
public class SpendActivity extends BaseActivity {
    /** 我的消费列表 */
    PullToRefreshListView listView;

    /** 页数 */
    int pageIndex;

    /** 错误界面 */
    LoadErrorView errorView;

    /** 消费记录数据适配器 */
    SpendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        showTitle("我的消费");
        // Pages count from 1, and the first load in onCreate asks for page 1 as a refresh.
        pageIndex = 1;
        // =============any view setup=============
        listView = (PullToRefreshListView) findViewById(R.id.spend_listview);
        // 下拉刷新设置
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // 监听器设置
        listView.setOnRefreshListener(new SpendRefreshListener(this));

        // Both headers are added before setAdapter, as older ListView versions require, with the
        // helper above the error view.
        adapter = new SpendAdapter(this);
        // 列表说明
        View helperView = LayoutInflater.from(this).inflate(R.layout.spend_list_helper, null);
        // 添加到列表头部
        listView.getRefreshableView().addHeaderView(helperView);
        // 错误页面
        errorView = new LoadErrorView(this);
        // The error header starts hidden, so only the helper shows until the first reply sets its
        // state.
        errorView.setViewState(LoadErrorView.GONEALL_TAG);
        // 添加错误页面到头部
        listView.getRefreshableView().addHeaderView(errorView);
        // 设置列表适配器
        listView.setAdapter(adapter);
        // =============end of views=================
        loadSpends(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** 加载消费数据 */
    void loadSpends(final boolean refresh) {
        // With no user nothing is requested and no callback runs.
        if (getUser() != null) {
            ApiClient.getSpendRecords(getUser().getUserId(),
                    pageIndex, new SpendLoadCallback(this, refresh));
        }
    }
}
