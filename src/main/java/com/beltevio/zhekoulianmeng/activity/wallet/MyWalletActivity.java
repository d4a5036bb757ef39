package com.beltevio.zhekoulianmeng.activity.wallet;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;
import com.beltevio.zhekoulianmeng.widgets.RTPullListView;

/** 我的钱包 */
@ContentView(R.layout.activity_my_wallet)
public class MyWalletActivity extends BaseActivity {
    /** 错误页面 */
    private LoadErrorView errorView;

    /** 钱包列表 */
    private RTPullListView walletList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any view lookup and before showTitle.
        ViewUtils.inject(this);
        showTitle("我的钱包");
        // =============any view setup =======================
        // walletList initialization
        walletList = (RTPullListView) findViewById(R.id.myWalletListView);
        // set the item click listener, jump into actual wallet
        walletList.setOnItemClickListener(new WalletItemClickListener(this));
        // set the refresh listener
        walletList.setonRefreshListener(new WalletRefreshListener(this));

        // The error view is added as a list header, so it sits above every wallet row.
        errorView = new LoadErrorView(this);
        // add the error view into list ahead
        walletList.addHeaderView(errorView);
        // =============end of setup===========================
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data reloads on every resume, so coming back from a store wallet screen refreshes the
        // list.
        loadData();
    }

    void loadData() {
    }
}
