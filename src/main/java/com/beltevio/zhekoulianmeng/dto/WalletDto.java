/*
 * Serializable pair of store id and name, both strings, that WalletItemClickListener puts into an
 * Intent as "wallet" for StoreWalletActivity.
 */
package com.beltevio.zhekoulianmeng.dto;

import java.io.Serializable;

/**
 * 某个商家的钱包，放在 Intent 的 "wallet" 中传递。
 */
public class WalletDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String shopid; // 商店ID
	private String shopname; // 商店名称

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}
}
