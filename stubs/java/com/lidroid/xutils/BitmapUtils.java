// Stand-in for xUtils 2's BitmapUtils: loads images over HTTP on a worker thread into a memory cache shared by all instances.
package com.lidroid.xutils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

public class BitmapUtils {
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
	private static final LruCache<String, Bitmap> MEMORY_CACHE = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	};
	// 每个视图最近一次 display 的请求；复用的列表行不接收过期结果（只在主线程读写）
	private static final Map<View, Object> PENDING = new WeakHashMap<View, Object>();

	private final Context context;
	private Drawable loadFailedDrawable;

	public BitmapUtils(Context context) {
		this.context = context;
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		loadFailedDrawable = context.getResources().getDrawable(resId);
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(Drawable drawable) {
		loadFailedDrawable = drawable;
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(Bitmap bitmap) {
		loadFailedDrawable = new BitmapDrawable(context.getResources(), bitmap);
		return this;
	}

	public <T extends View> void display(T container, String uri) {
		display(container, uri, null, null);
	}

	public <T extends View> void display(T container, String uri, BitmapDisplayConfig config) {
		display(container, uri, config, null);
	}

	public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
		display(container, uri, null, callBack);
	}

	private <T extends View> void display(final T container, final String uri,
			final BitmapDisplayConfig config, final BitmapLoadCallBack<T> callBack) {
		// 失败图取 display 调用时的配置
		final Drawable failed = config != null && config.getLoadFailedDrawable() != null
				? config.getLoadFailedDrawable() : loadFailedDrawable;
		final Object request = new Object();
		PENDING.put(container, request);
		Bitmap cached = MEMORY_CACHE.get(uri);
		if (cached != null) {
			show(container, uri, cached, failed, config, callBack, BitmapLoadFrom.MEMORY_CACHE);
			return;
		}
		if (config != null && config.getLoadingDrawable() != null) {
			setDrawable(container, config.getLoadingDrawable());
		}
		final Handler main = new Handler(Looper.getMainLooper());
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(uri);
				main.post(new Runnable() {
					@Override
					public void run() {
						if (PENDING.get(container) != request) {
							return;
						}
						if (bitmap != null) {
							MEMORY_CACHE.put(uri, bitmap);
						}
						show(container, uri, bitmap, failed, config, callBack, BitmapLoadFrom.URI);
					}
				});
			}
		});
	}

	private static <T extends View> void show(T container, String uri, Bitmap bitmap, Drawable failed,
			BitmapDisplayConfig config, BitmapLoadCallBack<T> callBack, BitmapLoadFrom from) {
		PENDING.remove(container);
		if (callBack != null) {
			if (bitmap != null) {
				callBack.onLoadCompleted(container, uri, bitmap, config, from);
			} else {
				callBack.onLoadFailed(container, uri, failed);
			}
		} else if (bitmap != null && container instanceof ImageView) {
			((ImageView) container).setImageBitmap(bitmap);
		} else if (bitmap != null) {
			setDrawable(container, new BitmapDrawable(container.getResources(), bitmap));
		} else if (failed != null) {
			setDrawable(container, failed);
		}
	}

	@SuppressWarnings("deprecation")
	private static void setDrawable(View container, Drawable drawable) {
		if (container instanceof ImageView) {
			((ImageView) container).setImageDrawable(drawable);
		} else {
			container.setBackgroundDrawable(drawable);
		}
	}

	/** 失败时返回 null */
	private static Bitmap load(String uri) {
		try {
			// Decodes at full size with no sampling, where xUtils scales down to a maximum size
			// and also reads local files and assets; here a path with no scheme fails as a
			// malformed URL and gives null.
			HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
			try {
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(15000);
				InputStream in = conn.getInputStream();
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
	}

	public void clearCache() {
		clearMemoryCache();
		clearDiskCache();
	}

	/** 没有磁盘缓存：图片只存在共享的内存缓存里 */
	public void clearDiskCache() {
		clearMemoryCache();
	}

	public void clearMemoryCache() {
		MEMORY_CACHE.evictAll();
	}
}
