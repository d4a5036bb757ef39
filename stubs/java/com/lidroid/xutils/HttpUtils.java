// Stand-in for xUtils 2's HttpUtils: sends a request with HttpURLConnection on a worker thread, callbacks on the main thread.
package com.lidroid.xutils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpUtils {
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	private boolean useCaches = true;

	/** 0 表示不使用响应缓存 */
	public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
		// Only switches HttpURLConnection caching on or off, where xUtils keeps GET results in its
		// own cache for the expiry.
		useCaches = expiry > 0;
		return this;
	}

	public <T> void send(final HttpRequest.HttpMethod method, final String url,
			final RequestParams params, final RequestCallBack<T> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		main.post(new Runnable() {
			@Override
			public void run() {
				callBack.onStart();
			}
		});
		// onLoading is never called here, unlike xUtils, which reports progress through it.
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				String body = null;
				HttpException error = null;
				try {
					body = request(method, url, params);
				} catch (HttpException e) {
					error = e;
				} catch (IOException e) {
					error = new HttpException(0, e.getMessage());
				}
				final String result = body;
				final HttpException failure = error;
				main.post(new Runnable() {
					@SuppressWarnings("unchecked")
					@Override
					public void run() {
						if (failure != null) {
							callBack.onFailure(failure, failure.getMessage());
						} else {
							// 所有调用者的 T 都是 String
							callBack.onSuccess(new ResponseInfo<T>((T) result));
						}
					}
				});
			}
		});
	}

	private String request(HttpRequest.HttpMethod method, String url, RequestParams params)
			throws IOException, HttpException {
		String target = params == null ? url : params.appendQuery(url);
		HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
		try {
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setUseCaches(useCaches);
			conn.setRequestMethod(method.name());
			if (method == HttpRequest.HttpMethod.POST && params != null) {
				params.writeBody(conn);
			}
			int status = conn.getResponseCode();
			if (status < 200 || status >= 300) {
				throw new HttpException(status, conn.getResponseMessage());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
