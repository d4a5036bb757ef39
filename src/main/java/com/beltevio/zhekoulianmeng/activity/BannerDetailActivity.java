/*
 * Displays a banner's web page. The URL comes from the starting intent's bannerUrl extra and is
 * loaded into the injected WebView, with a custom chrome client attached.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;

@ContentView(R.layout.activity_banner_detail)
public class BannerDetailActivity extends BaseActivity {

	@ViewInject(R.id.webview)
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run before webView is used, because it is what assigns the field from the
		// layout.
		ViewUtils.inject(this);
		String aUrl = this.getIntent().getStringExtra("bannerUrl");
		webView.loadUrl(aUrl);
		showTitle("活动介绍");
		BannerWebChromeClient chromeClient = new BannerWebChromeClient(BannerDetailActivity.this);
		webView.setWebChromeClient(chromeClient);
	}
}
