/*
 * Serializable holder for one promotion a store offers, carried inside StoreDto's actArray. Every
 * field is a string, including the prices and idealMoney, so callers must parse them before doing
 * arithmetic.
 */
package com.beltevio.zhekoulianmeng.dto;

import java.io.Serializable;

/**
 * 商家的优惠活动（商品）。
 */
public class ActDto implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize,
	 * including those nested in a serialized StoreDto.
	 */
	private static final long serialVersionUID = 1L;

	private String id; // 商品ID
	private String actTitle; // 标题
	private String actTip; // 说明
	private String price; // 现价
	private String oldPrice; // 原价
	private String idealMoney; // 可抵盟元
	private String actLogo; // 图片路径

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getActTitle() {
		return actTitle;
	}

	public void setActTitle(String actTitle) {
		this.actTitle = actTitle;
	}

	public String getActTip() {
		return actTip;
	}

	public void setActTip(String actTip) {
		this.actTip = actTip;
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

	public String getIdealMoney() {
		return idealMoney;
	}

	public void setIdealMoney(String idealMoney) {
		this.idealMoney = idealMoney;
	}

	public String getActLogo() {
		return actLogo;
	}

	public void setActLogo(String actLogo) {
		this.actLogo = actLogo;
	}
}
