/*
 * Passes each page title the WebView reports on to BannerDetailActivity.showTitle, after the base
 * client has handled it first.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BannerWebChromeClient extends WebChromeClient {

	final BannerDetailActivity activity;

	BannerWebChromeClient(final BannerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.showTitle(title);
	}

}
