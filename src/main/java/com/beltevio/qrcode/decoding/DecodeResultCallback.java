package com.beltevio.qrcode.decoding;

import android.graphics.Bitmap;

import com.google.zxing.Result;

/**
 * The scanning screen as seen by CaptureActivityHandler; both calls come on the main thread.
 */
public interface DecodeResultCallback {
	/** 重新绘制取景框(清除上次的结果图) */
	void drawViewfinder();

	/** 解码成功; barcode is a greyscale thumbnail of the decoded area, may be null */
	void handleDecode(Result result, Bitmap barcode);
}
