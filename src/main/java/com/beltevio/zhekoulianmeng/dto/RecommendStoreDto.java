/*
 * Extends StoreDto with what a recommended store shows: an id, a type, a name, a list of image
 * strings, a maximum discount, a consumer count and a follower count, all kept as strings with
 * plain accessors.
 */
package com.beltevio.zhekoulianmeng.dto;

import java.util.List;

public class RecommendStoreDto extends StoreDto {
	private String shopid;
	private String shopType;
	private List<String> imgarray;
	private String shopname;
	private String maxDiscount; // 最大折扣
	private String consumeNum; // 消费者数量
	private String funsNum; // 关注粉丝数量

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	/**
	 * Overrides StoreDto's shop-type getter and setter to use this class's own field, so any
	 * StoreDto reference to a RecommendStoreDto reads and writes shopType here.
	 */
	@Override
	public String getShopType() {
		return shopType;
	}

	@Override
	public void setShopType(String shopType) {
		this.shopType = shopType;
	}

	public String getFunsNum() {
		return funsNum;
	}

	public void setFunsNum(String funsNum) {
		this.funsNum = funsNum;
	}

	public String getMaxDiscount() {
		return maxDiscount;
	}

	public void setMaxDiscount(String maxDiscount) {
		this.maxDiscount = maxDiscount;
	}

	public List<String> getImgarray() {
		return imgarray;
	}

	/**
	 * Keeps the given list reference as it is; later changes to that list show through
	 * getImgarray.
	 */
	public void setImgarray(List<String> imgarray) {
		this.imgarray = imgarray;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getConsumeNum() {
		return consumeNum;
	}

	public void setConsumeNum(String consumeNum) {
		this.consumeNum = consumeNum;
	}

}
