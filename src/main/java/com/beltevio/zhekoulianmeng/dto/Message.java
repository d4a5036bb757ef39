/*
 * Holds one message entry as six strings (type, content, time, money, id and shop logo), each with
 * a plain getter and setter; nothing is parsed or checked.
 */
package com.beltevio.zhekoulianmeng.dto;

public class Message {

	private String messtype;
	private String messcontent;
	private String messtime;
	/**
	 * money is kept as text, so a caller that needs a number must parse it, and a null or
	 * non-numeric value is passed through unchanged.
	 */
	private String money;
	private String messid;
	private String shoplogo;

	public String getMesstype() {
		return messtype;
	}

	public void setMesstype(String messtype) {
		this.messtype = messtype;
	}

	public String getMesscontent() {
		return messcontent;
	}

	public void setMesscontent(String messcontent) {
		this.messcontent = messcontent;
	}

	public String getMesstime() {
		return messtime;
	}

	public void setMesstime(String messtime) {
		this.messtime = messtime;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getMessid() {
		return messid;
	}

	public void setMessid(String messid) {
		this.messid = messid;
	}

	public String getShoplogo() {
		return shoplogo;
	}

	public void setShoplogo(String shoplogo) {
		this.shoplogo = shoplogo;
	}

}
