/*
 * Store record used both in store lists and for the detail page. Being Serializable lets the whole
 * object, including its act and picture lists, travel as the "store" Intent extra that the store
 * click listeners set. Its nested ActDto and String elements are serializable too.
 */
package com.beltevio.zhekoulianmeng.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 商家，放在 Intent 的 "store" 中传递。
 */
public class StoreDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An int here, while WalletDto carries the store id as a string.
	 */
	private int shopID; // 商店ID
	private String shopName; // 商店名称
	/**
	 * Holds a category index as text. StoreListAdapter parses it and looks it up in
	 * AppConstants.categoryNames, so the text must be a decimal number within that array's range.
	 */
	private String shopType; // 商店类型，分类序号
	private String consumeNums; // 消费人数
	private String fansNums; // 粉丝数量
	/**
	 * StoreListAdapter shows "0" as the partial-use label. Any other value is shown as a
	 * percentage, e.g. "80" becomes 全店80%抵用.
	 */
	private String discount; // 折扣，"0"为部分抵用
	/**
	 * Paths are relative to the server root. StoreListAdapter shows at most the first three.
	 */
	private List<String> imageArray; // 列表缩略图
	private String shopAddress; // 地址
	private String shopPhone; // 电话
	/**
	 * Because of the underscore in the field name, its accessors are isIs_focus and setIs_focus,
	 * and renaming the field changes them.
	 */
	private boolean is_focus; // 是否已关注
	private List<ActDto> actArray; // 活动数组
	private List<String> shopPicArray; // 商店图片数组

	public int getShopID() {
		return shopID;
	}

	public void setShopID(int shopID) {
		this.shopID = shopID;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopType() {
		return shopType;
	}

	public void setShopType(String shopType) {
		this.shopType = shopType;
	}

	public String getConsumeNums() {
		return consumeNums;
	}

	public void setConsumeNums(String consumeNums) {
		this.consumeNums = consumeNums;
	}

	public String getFansNums() {
		return fansNums;
	}

	public void setFansNums(String fansNums) {
		this.fansNums = fansNums;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public List<String> getImageArray() {
		return imageArray;
	}

	public void setImageArray(List<String> imageArray) {
		this.imageArray = imageArray;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public String getShopPhone() {
		return shopPhone;
	}

	public void setShopPhone(String shopPhone) {
		this.shopPhone = shopPhone;
	}

	public boolean isIs_focus() {
		return is_focus;
	}

	public void setIs_focus(boolean is_focus) {
		this.is_focus = is_focus;
	}

	public List<ActDto> getActArray() {
		return actArray;
	}

	public void setActArray(List<ActDto> actArray) {
		this.actArray = actArray;
	}

	public List<String> getShopPicArray() {
		return shopPicArray;
	}

	public void setShopPicArray(List<String> shopPicArray) {
		this.shopPicArray = shopPicArray;
	}
}
