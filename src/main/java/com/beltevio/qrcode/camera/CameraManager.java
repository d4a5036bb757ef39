/*
 * Keeps one process-wide camera controller, which init creates and get returns. openDriver opens
 * the default camera once, picks the preview size nearest the screen's pixel count, records the
 * frame size and whether the screen is portrait, and binds the preview to the surface.
 * startPreview must follow, because frame and focus requests do nothing until previewing is true.
 * Each request arms a one-shot callback that posts a single Handler message, so the receiver must
 * ask again after every message. stopPreview releases the camera, so the next openDriver opens and
 * sizes it again.
 */
package com.beltevio.qrcode.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 相机管理: opens the back camera on the preview surface and hands single preview frames to a
 * Handler. stopPreview also releases the camera; openDriver opens it again.
 */
public final class CameraManager {
	/**
	 * init creates this only when none exists, so a later init with another Context keeps the
	 * first one, and get returns null before any init.
	 */
	private static CameraManager cameraManager;

	private final Context context;
	private Camera camera;
	private boolean previewing;
	/** 竖屏时预览旋转90度显示 */
	private boolean rotated;
	/**
	 * Frame size as the camera reports it, before any display rotation. It stays zero until
	 * openDriver has run.
	 */
	private int previewWidth, previewHeight;

	private CameraManager(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("no back camera");
			}
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// Portrait when the screen is taller than wide. The preview is then turned 90 degrees,
			// and the viewfinder maps result points to match.
			rotated = dm.heightPixels > dm.widthPixels;
			Camera.Parameters parameters = camera.getParameters();
			// findPreviewSize compares only the product of the two arguments, so passing the long
			// and short sides gives the same choice in either orientation.
			Camera.Size best = findPreviewSize(parameters.getSupportedPreviewSizes(),
					Math.max(dm.widthPixels, dm.heightPixels), Math.min(dm.widthPixels, dm.heightPixels));
			if (best != null) {
				parameters.setPreviewSize(best.width, best.height);
				camera.setParameters(parameters);
			}
			// The size is read back from the camera instead of taken from best, so the stored size
			// is the one in use, even when no size was chosen.
			Camera.Size size = camera.getParameters().getPreviewSize();
			previewWidth = size.width;
			previewHeight = size.height;
			if (rotated) {
				camera.setDisplayOrientation(90);
			}
		}
		// This runs on every call, even when the camera was already open, so a new surface can be
		// attached.
		camera.setPreviewDisplay(holder);
	}

	/** 与屏幕像素数最接近的预览尺寸 */
	private static Camera.Size findPreviewSize(List<Camera.Size> sizes, int width, int height) {
		Camera.Size best = null;
		if (sizes != null) {
			for (Camera.Size s : sizes) {
				// The strict less-than keeps the first of several equally close sizes. Example: a
				// 1920x1080 screen has 2073600 pixels. 1280x720 (921600) differs by 1152000 and
				// 1920x1080 differs by 0, so 1920x1080 is chosen.
				if (best == null || Math.abs(s.width * s.height - width * height)
						< Math.abs(best.width * best.height - width * height)) {
					best = s;
				}
			}
		}
		return best;
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	/** Stops the preview and releases the camera; does nothing when it is not open. */
	public void stopPreview() {
		if (camera != null) {
			// Clears any armed one-shot frame request before the camera is released.
			camera.setOneShotPreviewCallback(null);
			if (previewing) {
				camera.stopPreview();
				previewing = false;
			}
			// After this, camera is null and every request is ignored until openDriver opens the
			// camera again.
			camera.release();
			camera = null;
		}
	}

	/** The next preview frame goes to handler as message what: obj = NV21 bytes, arg1/arg2 = size. */
	public void requestPreviewFrame(Handler handler, int what) {
		if (camera != null && previewing) {
			// Only the next frame is delivered. The receiver must call again to get another one.
			camera.setOneShotPreviewCallback(new FrameCallback(handler, what, previewWidth, previewHeight));
		}
	}

	/** Starts one autofocus run; message what is sent to handler when it ends. */
	public void requestAutoFocus(Handler handler, int what) {
		if (camera != null && previewing) {
			camera.autoFocus(new FocusCallback(handler, what));
		}
	}

	/** The centred square of the frame that is decoded: 3/4 of its short side. */
	public int getCropSide() {
		// Example: a 1280x720 preview gives 720 * 3 / 4 = 540.
		return Math.min(previewWidth, previewHeight) * 3 / 4;
	}

	public boolean isRotated() {
		return rotated;
	}

	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		// The same 3/4 square as getCropSide, computed from the size sent with the frame and
		// centred. For 1280x720 the square is 540 wide, with left at 370 and top at 90.
		int side = Math.min(width, height) * 3 / 4;
		return new PlanarYUVLuminanceSource(data, width, height, (width - side) / 2,
				(height - side) / 2, side, side, false);
	}

	private static final class FrameCallback implements Camera.PreviewCallback {
		private final Handler handler;
		private final int what, width, height;

		FrameCallback(Handler handler, int what, int width, int height) {
			this.handler = handler;
			this.what = what;
			this.width = width;
			this.height = height;
		}

		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			// The frame array travels as the message object. No further frame is requested here.
			handler.obtainMessage(what, width, height, data).sendToTarget();
		}
	}

	private static final class FocusCallback implements Camera.AutoFocusCallback {
		/**
		 * Another focus run starts only if the receiver calls requestAutoFocus again when this
		 * delayed message arrives.
		 */
		private static final long AUTOFOCUS_INTERVAL_MS = 1500L;
		private final Handler handler;
		private final int what;

		FocusCallback(Handler handler, int what) {
			this.handler = handler;
			this.what = what;
		}

		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			// obj carries the Boolean success. The delay spaces out consecutive focus runs.
			handler.sendMessageDelayed(handler.obtainMessage(what, success), AUTOFOCUS_INTERVAL_MS);
		}
	}
}
