/*
 * Single-method callback receiving the cached copy of a picked image.
 */
package com.beltevio.zhekoulianmeng.util;

import java.io.File;

/** 图片选好并保存到文件后回调 */
public interface ImageSavedListener {
	void onImageSaved(File file);
}
