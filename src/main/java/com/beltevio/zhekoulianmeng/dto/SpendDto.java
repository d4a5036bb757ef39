/*
 * Holder for one spending or account history row. Every field is text, so money, idealMoney and
 * cash must be parsed before any arithmetic.
 */
package com.beltevio.zhekoulianmeng.dto;

/**
 * 消费或账户明细。金额都是两位小数的字符串。
 */
public class SpendDto {

	private String from; // 消费商家
	/**
	 * Here type is a string, unlike the int type in ScoreDto.
	 */
	private String type; // 类型
	private String time; // 时间 yyyy-MM-dd HH:mm:ss
	private String money; // 消费金额
	private String idealMoney; // 盟元
	private String cash; // 现金

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getIdealMoney() {
		return idealMoney;
	}

	public void setIdealMoney(String idealMoney) {
		this.idealMoney = idealMoney;
	}

	public String getCash() {
		return cash;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}
}
