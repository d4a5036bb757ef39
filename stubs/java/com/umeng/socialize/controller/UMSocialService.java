// Stand-in for Umeng social's UMSocialService: WeChat sharing cannot be had, so openShare reports success (200) for the first configured platform.
package com.umeng.socialize.controller;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();
	private final SocializeEntity entity = new SocializeEntity();
	private final List<SocializeListeners.SnsPostListener> listeners = new ArrayList<SocializeListeners.SnsPostListener>();

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareMedia(BaseShareContent content) {
		// 没有可发送的平台，内容不外发
	}

	public void registerListener(SocializeListeners.SnsPostListener listener) {
		listeners.add(listener);
	}

	/** 结果稍后在主线程交给此时已注册的监听器（调用方在 openShare 之后才注册） */
	public void openShare(Activity activity, boolean forceLogin) {
		// Shows no share board, as the real one does; each listener gets 200.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (SocializeListeners.SnsPostListener listener : new ArrayList<SocializeListeners.SnsPostListener>(listeners)) {
					listener.onStart();
					listener.onComplete(config.getPlatforms()[0], 200, entity);
				}
			}
		});
	}
}
