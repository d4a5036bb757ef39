// Stand-in for Umeng social's share content base: title, text, image and link of one share.
package com.umeng.socialize.media;

public class BaseShareContent {
	private String title;
	private String shareContent;
	private UMImage shareImage;
	private String targetUrl;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setShareImage(UMImage shareImage) {
		this.shareImage = shareImage;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
