/*
 * An activity for a wallet usage detail list. On creation it injects its layout and list view,
 * sets its title, adds an empty-state header to the list and reads the shopid extra from the
 * launching intent.
 */
package com.beltevio.zhekoulianmeng.activity.spend;

import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;

/**
 * 显示钱包使用明细
 */
@ContentView(R.layout.activity_wallet_detail)
public class WalletUseDetailActivity extends BaseActivity {

    @ViewInject(R.id.detail_listview)
    ListView detailList;
    LoadErrorView loadErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before detailList is used, because it fills the @ViewInject field, which is
        // null until then.
        ViewUtils.inject(this);
        showTitle("使用明细");
        loadErrorView = new LoadErrorView(this);
        detailList.addHeaderView(loadErrorView);
        readShopId();
    }

    /**
     * 读取商家ID
     */
    void readShopId() {
        getIntent().getStringExtra("shopid");
    }

}
