/*
 * Shows one of two bundled HTML pages in a WebView: the points-tips page when the Activity extra
 * equals "LeaderActivity", and the FAQ page otherwise. The chosen asset is read into a string and
 * loaded, and the WebView gets JavaScript enabled and a custom WebViewClient.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

/**
 * 常见问题和赚积分秘籍
 */
@ContentView(R.layout.faq_activity)
public class FAQActivity extends BaseActivity {

	@ViewInject(R.id.webView)
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		String activity = getIntent().getStringExtra("Activity");
		if (activity != null && activity.equals("LeaderActivity")) {
			showTitle("赚积分秘籍");
			loadAsset("index.html");
		} else {
			showTitle("常见问题");
			loadAsset("question.html");
		}
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new FaqWebViewClient(this));
	}

	/**
	 * 加载“资产”目录下的网页
	 */
	void loadAsset(String file) {
		// Any failure opening or loading the asset is swallowed, leaving the WebView empty.
		InputStream is;
		try {
			is = getResources().getAssets().open(file);
			String html = readStream(is);
			webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
		} catch (Exception e) {
		}
	}

	/**
	 * 从流中读取字符串
	 */
	private String readStream(InputStream is) {
		String result = null;
		try {
			// The buffer is sized from available() and filled by one read, then decoded as UTF-8;
			// on an exception, null is returned.
			int length = is.available();
			byte[] buffer = new byte[length];
			is.read(buffer);
			is.close();
			result = EncodingUtils.getString(buffer, "UTF-8");
		} catch (Exception e) {
		}
		return result;
	}
}
