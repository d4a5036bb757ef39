/*
 * Holder for one product's detail data, with getters and setters only. Prices, totalCount and
 * idealMoney arrive as text and must be parsed before use. expireDate is Unix seconds as text, so
 * it must be parsed and multiplied by 1000 before it is passed to millisecond-based APIs such as
 * java.util.Date. For example, "1000" seconds becomes 1000000 ms.
 */
package com.beltevio.zhekoulianmeng.dto;

import java.util.ArrayList;

/**
 * 商品详情。
 */
public class ProductDto {

	/**
	 * Declared as ArrayList rather than List, so setPics accepts only that concrete type.
	 */
	private ArrayList<String> pics; // 商品图片
	private String productName; // 商品名称
	private String price; // 现价
	private String oldPrice; // 原价
	private String expireDate; // 截止时间，Unix秒
	private String productDesc; // 商品说明
	private String totalCount; // 总件数
	private String idealMoney; // 可抵盟元
	private String shopName; // 商店名称

	public ArrayList<String> getPics() {
		return pics;
	}

	public void setPics(ArrayList<String> pics) {
		this.pics = pics;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(String oldPrice) {
		this.oldPrice = oldPrice;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public String getIdealMoney() {
		return idealMoney;
	}

	public void setIdealMoney(String idealMoney) {
		this.idealMoney = idealMoney;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
}
