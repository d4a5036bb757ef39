package com.beltevio.qrcode.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.beltevio.qrcode.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 扫描流程控制: lives on the main thread and owns a decode thread. Preview frames are decoded there
 * one at a time; a failure asks for the next frame, a success is handed to the callback.
 */
public final class CaptureActivityHandler extends Handler {
	/**
	 * The same codes go to both this handler and the decode handler, so a frame and its result
	 * never share a code.
	 */
	private static final int DECODE = 1;
	private static final int DECODE_SUCCEEDED = 2;
	private static final int DECODE_FAILED = 3;
	private static final int AUTO_FOCUS = 4;
	private static final String BARCODE_BITMAP = "barcode_bitmap";

	private final DecodeResultCallback callback;
	private final HandlerThread decodeThread;
	private final Handler decodeHandler;
	/** 正在扫描; false after a result or after quit */
	private boolean decoding;

	/** Null formats mean QR codes only; a null character set means zxing's guess. */
	public CaptureActivityHandler(DecodeResultCallback callback, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		this.callback = callback;
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		// An empty list is treated like null and means QR codes only.
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<BarcodeFormat>();
			decodeFormats.add(BarcodeFormat.QR_CODE);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		// Candidate points are reported only when the callback also implements
		// ResultPointCallback.
		if (callback instanceof ResultPointCallback) {
			hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, callback);
		}
		// The thread must be started before getLooper, which waits until the looper is ready.
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, hints);

		// Set before the first frame is requested, because handleMessage drops every message while
		// it is false.
		decoding = true;
		// Needs CameraManager.init and openDriver first; without an open camera these calls do
		// nothing and no frame ever arrives.
		CameraManager.get().startPreview();
		// Frames go straight to the decode thread, while focus replies come back here.
		CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
		CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
		callback.drawViewfinder();
	}

	@Override
	public void handleMessage(Message message) {
		// After a result or quit, this drops incoming messages and so stops the frame and focus
		// loops. Nothing in this class sets decoding back to true.
		if (!decoding) {
			return;
		}
		switch (message.what) {
		case AUTO_FOCUS:
			CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
			break;
		case DECODE_SUCCEEDED:
			decoding = false;
			Bitmap barcode = message.getData().getParcelable(BARCODE_BITMAP);
			callback.handleDecode((Result) message.obj, barcode);
			break;
		case DECODE_FAILED:
			// Each failed frame asks for exactly one more, so at most one frame is being decoded
			// at a time.
			CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
			break;
		}
	}

	/** Stops the camera and the decode thread; no result is delivered after this returns. */
	public void quitSynchronously() {
		// Set first so that messages arriving during shutdown are ignored.
		decoding = false;
		// This also releases the camera; openDriver must run again before a new handler is built.
		CameraManager.get().stopPreview();
		decodeThread.quit();
		try {
			// Waits for the frame being decoded to finish. Only after that can its result be
			// removed below. An interrupt skips the wait.
			decodeThread.join();
		} catch (InterruptedException e) {
			// 继续退出
		}
		// DECODE messages sit on the quit decode looper, so only the codes sent to this handler
		// need removing.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
		removeMessages(AUTO_FOCUS);
	}

	/** Decodes the frames sent to it on the decode thread and reports to the result handler. */
	private static final class DecodeHandler extends Handler {
		private final Handler resultHandler;
		private final MultiFormatReader reader = new MultiFormatReader();

		DecodeHandler(Looper looper, Handler resultHandler, Hashtable<DecodeHintType, Object> hints) {
			super(looper);
			this.resultHandler = resultHandler;
			reader.setHints(hints);
		}

		@Override
		public void handleMessage(Message message) {
			// arg1 and arg2 are the frame width and height set by FrameCallback.
			PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(
					(byte[]) message.obj, message.arg1, message.arg2);
			Result result = null;
			try {
				result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			} catch (ReaderException e) {
				// 本帧没有可识别的码
			} finally {
				// The reader is reset after every frame, whether it decoded or not.
				reader.reset();
			}
			if (result != null) {
				Message success = Message.obtain(resultHandler, DECODE_SUCCEEDED, result);
				Bundle bundle = new Bundle();
				// The thumbnail shows only the cropped square, not the whole frame.
				bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(source.renderThumbnail(),
						source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
				success.setData(bundle);
				success.sendToTarget();
			} else {
				Message.obtain(resultHandler, DECODE_FAILED).sendToTarget();
			}
		}
	}
}
