// Stand-in for Umeng social's SocializeConfig: the platforms offered by UMSocialService.openShare.
package com.umeng.socialize.bean;

public class SocializeConfig {
	private SHARE_MEDIA[] platforms = { SHARE_MEDIA.WEIXIN };

	public void setPlatforms(SHARE_MEDIA... platforms) {
		this.platforms = platforms;
	}

	public SHARE_MEDIA[] getPlatforms() {
		return platforms;
	}

	public void closeToast() {
		// 替身从不显示分享结果提示
	}
}
