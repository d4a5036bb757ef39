/*
 * Plain holder for one banner image path, collected in HomeDto's banner list.
 */
package com.beltevio.zhekoulianmeng.dto;

/**
 * 首页广告图。
 */
public class BannerDto {

	private String src; // 图片路径

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}
}
