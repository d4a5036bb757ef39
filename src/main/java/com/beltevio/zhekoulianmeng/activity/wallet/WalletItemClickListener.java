/*
 * Opens StoreWalletActivity for a clicked wallet row, taking the WalletDto from the WalletItemTag
 * in the row view's tag and passing it under the key wallet, the key StoreWalletActivity reads.
 */
package com.beltevio.zhekoulianmeng.activity.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** 钱包列表项被点击时事件监听器 */
class WalletItemClickListener implements AdapterView.OnItemClickListener {
    final MyWalletActivity activity;

    WalletItemClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WalletItemTag tag = (WalletItemTag) view.getTag();
        // 显示具体钱包信息
        Intent intent = new Intent(activity, StoreWalletActivity.class);
        intent.putExtra("wallet", tag.wallet);
        activity.startActivity(intent);
    }
}
