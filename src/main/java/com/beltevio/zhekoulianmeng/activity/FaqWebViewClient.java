/*
 * Intercepts every link in the FAQ page's WebView; returning true means the WebView loads none of
 * them itself, and only one fixed address is acted on, by opening InviteActivity.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltevio.zhekoulianmeng.activity.leader.InviteActivity;

class FaqWebViewClient extends WebViewClient {
	
	final FAQActivity activity;
	
	FaqWebViewClient(FAQActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.equals("http://www.shop-app.example/jfmj")) {
			Intent intent = new Intent(activity,
					InviteActivity.class);
			activity.startActivity(intent);
		}
		return true;
	}
}
