package com.beltevio.zhekoulianmeng.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Ends the activity's loading state once a share completes; the platform checks below currently
 * take no action.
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
		
		// Only code 200 counts as success; a failed or cancelled share has ended too.
		if(eCode == 200) {
			activity.onLoadEnd();
		} else {
			activity.onLoadEnd();
		}
		
	}

}
