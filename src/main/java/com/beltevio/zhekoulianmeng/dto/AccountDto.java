/*
 * Carries an account's cash balance and a second money amount, both kept as strings, together with
 * a list of SpendDto bill entries, through plain getters and setters with no logic.
 */
package com.beltevio.zhekoulianmeng.dto;

import java.util.List;

public class AccountDto {
	/**
	 * 现金余额
	 */
	private String cash;
	/**
	 * 理想金额
	 */
	private String idealMoney;
	
	/**
	 * 账单明细
	 */
	private List<SpendDto> spendList;

	public String getCash() {
		return cash;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public String getIdealMoney() {
		return idealMoney;
	}

	public void setIdealMoney(String idealMoney) {
		this.idealMoney = idealMoney;
	}

	public List<SpendDto> getSpendList() {
		return spendList;
	}

	/**
	 * Stores the caller's list reference as it is, so later changes to that list show through
	 * getSpendList.
	 */
	public void setSpendList(List<SpendDto> spendList) {
		this.spendList = spendList;
	}
	
}
