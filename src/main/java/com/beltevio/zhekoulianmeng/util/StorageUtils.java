package com.beltevio.zhekoulianmeng.util;

import android.os.Environment;

/** 存储路径 */
public class StorageUtils {

	/** 外部存储根目录，末尾不带分隔符 */
	public static final String externalStoragePath = Environment.getExternalStorageDirectory()
			.getAbsolutePath();
}
