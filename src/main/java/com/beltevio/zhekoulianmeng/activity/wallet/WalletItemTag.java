package com.beltevio.zhekoulianmeng.activity.wallet;

import com.beltevio.zhekoulianmeng.dto.WalletDto;

/** 钱包列表项Tag */
class WalletItemTag {
    /** 钱包 */
    WalletDto wallet;
}
