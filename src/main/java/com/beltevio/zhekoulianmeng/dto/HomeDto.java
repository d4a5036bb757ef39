/*
 * Holder for the home screen payload that pairs banner entries with recommended StoreDto entries.
 * Both lists stay null until they are set.
 */
package com.beltevio.zhekoulianmeng.dto;

import java.util.List;

/**
 * 首页数据：广告图和推荐商家。
 */
public class HomeDto {

	private List<BannerDto> banner; // 广告图
	private List<StoreDto> shop; // 推荐商家

	public List<BannerDto> getBanner() {
		return banner;
	}

	public void setBanner(List<BannerDto> banner) {
		this.banner = banner;
	}

	public List<StoreDto> getShop() {
		return shop;
	}

	public void setShop(List<StoreDto> shop) {
		this.shop = shop;
	}
}
