/*
 * Holds one spending notification as strings: content, time, shop logo, shop name and two amounts
 * named sfje and yjje, each through a plain getter and setter.
 */
package com.beltevio.zhekoulianmeng.dto;

public class SpendNotification {

	private String messcontent;
	private String messtime;
	private String shoplogo;
	private String sfje;
	private String shopname;
	//折扣信息
	private String yjje;
	
	public String getYjje() {
		return yjje;
	}

	public void setYjje(String yjje) {
		this.yjje = yjje;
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

	public String getShoplogo() {
		return shoplogo;
	}

	public void setShoplogo(String shoplogo) {
		this.shoplogo = shoplogo;
	}

	/**
	 * sfje is stored exactly as received; no format or numeric check happens in this class, so a
	 * null or empty value passes through.
	 */
	public String getSfje() {
		return sfje;
	}

	public void setSfje(String sfje) {
		this.sfje = sfje;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

}
