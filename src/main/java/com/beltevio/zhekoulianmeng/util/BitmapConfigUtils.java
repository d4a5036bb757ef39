/*
 * Builds a new xUtils BitmapDisplayConfig on every call, so each caller gets its own object, using
 * one default drawable for both the loading and failed states.
 */
package com.beltevio.zhekoulianmeng.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.beltevio.zhekoulianmeng.R;

/** 列表缩略图的显示配置 */
public class BitmapConfigUtils {

	/** 加载中和加载失败都显示默认图 */
	public static BitmapDisplayConfig createBitmapDisplayConfig(Context context) {
		Drawable placeholder = context.getResources().getDrawable(R.drawable.img_default);
		BitmapDisplayConfig config = new BitmapDisplayConfig();
		config.setLoadingDrawable(placeholder);
		config.setLoadFailedDrawable(placeholder);
		return config;
	}
}
