/*
 * Shows one merchant wallet passed in the wallet extra as a serialized WalletDto, titled with its
 * shop name, and opens WalletUseDetailActivity with the wallet's shop id when the use-detail
 * button is pressed.
 */
package com.beltevio.zhekoulianmeng.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.activity.spend.WalletUseDetailActivity;
import com.beltevio.zhekoulianmeng.dto.WalletDto;

/** 某个商家的使用情况 */
@ContentView(R.layout.activity_store_wallet)
public class StoreWalletActivity extends BaseActivity {
    /**
     * 使用详情按钮的事件处理
     * */
    @OnClick(R.id.btn_use_detail)
    protected void showUseDetailBtnPress(View v) {
        // 商家钱包
        WalletDto dto = (WalletDto) getIntent().getSerializableExtra("wallet");
        // 转跳到消费详情页面
        Intent intent = new Intent(this, WalletUseDetailActivity.class);
        // The detail page gets only the shop id under the key shopid, read again from the intent
        // on each press.
        intent.putExtra("shopid", dto.getShopid());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        // Without the wallet extra dto is null and getShopname throws.
        WalletDto dto = (WalletDto) getIntent().getSerializableExtra("wallet");
        showTitle(dto.getShopname());
        loadData();
    }

    void loadData() {
    }
}
