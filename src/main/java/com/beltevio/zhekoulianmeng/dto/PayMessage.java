/*
 * Holds the details of one payment as strings: an id, a total, a type, two discount amounts, two
 * cash values and a business name. Implementing Serializable lets an instance be written into a
 * Bundle or Intent extra whole. All amounts stay as text, so no rounding or arithmetic happens
 * here.
 */
package com.beltevio.zhekoulianmeng.dto;

import java.io.Serializable;

public class PayMessage implements Serializable{
	private String id;
	private String total;
	private String type;
	private String discountmoney;
	/**
	 * cash and userCash are two distinct fields; nothing in this class links them or checks one
	 * against the other.
	 */
	private String cash;
	private String userCash ;
	private String businessName;
	private String currentdiscountmoney; //本次消费折扣金额
	

	public String getCurrentdiscountmoney() {
		return currentdiscountmoney;
	}

	public void setCurrentdiscountmoney(String currentdiscountmoney) {
		this.currentdiscountmoney = currentdiscountmoney;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDiscountmoney() {
		return discountmoney;
	}

	/**
	 * discountmoney and currentdiscountmoney are set independently; neither setter updates the
	 * other.
	 */
	public void setDiscountmoney(String discountmoney) {
		this.discountmoney = discountmoney;
	}

	public String getCash() {
		return cash;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public String getUserCash() {
		return userCash;
	}

	public void setUserCash(String userCash) {
		this.userCash = userCash;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

}
