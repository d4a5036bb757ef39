package com.beltevio.zhekoulianmeng.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Reacts to the share result by toggling the activity's loading state; the platform checks below
 * currently take no action.
 */
class ShareCompleteListener implements SocializeListeners.SnsPostListener {

	final BaseActivity activity;
	
	ShareCompleteListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {
		if(SHARE_MEDIA.WEIXIN.equals(platform)) {
			
		} else if(SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform)) {
			
		}
		
		// Only code 200 counts as success; any other code calls onLoadStart instead.
		if(eCode == 200) {
			activity.onLoadEnd();
		} else {
			activity.onLoadStart();
		}
		
	}

}
