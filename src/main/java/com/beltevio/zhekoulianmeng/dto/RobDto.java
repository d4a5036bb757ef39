/*
 * Describes one shop's rush-purchase offer: shop id, name, type and logo, a purchase count,
 * consumer and fan counts, a discount, a message, a picture list and a list of ActDto discount
 * entries, all through plain accessors plus one public flag. It implements Serializable with a
 * fixed serialVersionUID, so a serialized copy stays readable while the fields stay compatible.
 */
package com.beltevio.zhekoulianmeng.dto;

import java.io.Serializable;
import java.util.List;

public class RobDto implements Serializable {

	/**
	 * Changing this value makes earlier serialized RobDto data fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 商店ID
	 */
	private String shopId;

	/**
	 * 商店名称
	 */
	private String shopName;

	/**
	 * 商店类型
	 */
	private int shopType;

	/**
	 * 抢购份数
	 */
	private int robNums;

	/**
	 * 商店LOGO
	 */
	private String shopLogo;
	/**
	 * 消费量
	 */
	private String consumeNums;
	/**
	 * 粉丝数量
	 */
	private String fansNums;

	/**
	 * 抢购折扣
	 */
	private String discount;

	/**
	 * 抢购信息
	 */
	private String actMessage;
	
	/**
	 * 商店图片数组
	 */
	private List<String> shopPicArray;
	
	/**
	 * 折扣数组
	 */
	private List<ActDto> actArray;

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	/**
	 * shopType and robNums are ints that read as 0 until set, while consumeNums and fansNums are
	 * kept as strings.
	 */
	public int getShopType() {
		return shopType;
	}

	public void setShopType(int shopType) {
		this.shopType = shopType;
	}

	public int getRobNums() {
		return robNums;
	}

	public void setRobNums(int robNums) {
		this.robNums = robNums;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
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

	public String getActMessage() {
		return actMessage;
	}

	public void setActMessage(String actMessage) {
		this.actMessage = actMessage;
	}

	public List<String> getShopPicArray() {
		return shopPicArray;
	}

	public void setShopPicArray(List<String> shopPicArray) {
		this.shopPicArray = shopPicArray;
	}
	
	/**
	 * Public field with no getter or setter; callers read and write it directly, and it is false
	 * until set.
	 */
	public boolean isRob;
	
	/**
	 * The ActDto list is kept by reference, so changes made to it after setActArray show through
	 * this getter.
	 */
	public List<ActDto> getActArray() {
		return actArray;
	}

	public void setActArray(List<ActDto> actArray) {
		this.actArray = actArray;
	}

	/**
	 * Static, so it returns the class's fixed serialVersionUID without needing any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	

}
