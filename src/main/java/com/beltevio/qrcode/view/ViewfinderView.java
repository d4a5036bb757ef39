/*
 * Draws the scanning overlay over the camera preview. Each onDraw computes a centred square 3/4 of
 * the view's short side and shades everything outside it. If a result bitmap is set, it draws that
 * in the square and stops. Otherwise it draws the frame, a red line whose alpha cycles through
 * SCANNER_ALPHA, and the points gathered since the last draw, then redraws the square after 100
 * ms. Points come from another thread through addPossibleResultPoint and share a lock with onDraw.
 */
package com.beltevio.qrcode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.beltevio.qrcode.camera.CameraManager;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 取景框: dims the camera preview outside a centred square, draws a blinking scan line and the
 * candidate points the decoder reports, or the scanned code once a result is shown.
 */
public final class ViewfinderView extends View {
	private static final long ANIMATION_DELAY = 100L;
	/**
	 * One entry is used per redraw, so a full pulse takes 8 draws of 100 ms.
	 */
	private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
	private static final int MAX_RESULT_POINTS = 20;
	private static final int MASK_COLOR = 0x60000000;
	private static final int RESULT_COLOR = 0xB0000000;
	private static final int FRAME_COLOR = 0xFFFFFFFF;
	private static final int LASER_COLOR = 0xFFFF0000;
	private static final int POINT_COLOR = 0xC0FFFF00;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect frame = new Rect();
	/** 解码线程添加, onDraw 取用 */
	private final List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();
	private Bitmap resultBitmap;
	private int scannerAlpha;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// Example: a 1080x1920 view gives side 810 and a frame from (135, 555) to (945, 1365).
		int side = Math.min(width, height) * 3 / 4;
		// Zero before layout. Returning here avoids an empty frame and a zero scale.
		if (side == 0) {
			return;
		}
		frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
		CameraManager cameraManager = CameraManager.get();

		// The shade is darker while a result is shown.
		paint.setColor(resultBitmap != null ? RESULT_COLOR : MASK_COLOR);
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		if (resultBitmap != null) {
			// 结果图按相机方向, 竖屏时转正
			canvas.save();
			if (cameraManager.isRotated()) {
				canvas.rotate(90, frame.centerX(), frame.centerY());
			}
			canvas.drawBitmap(resultBitmap, null, frame, null);
			canvas.restore();
			// No scan line, points or scheduled redraw while a result is shown. drawViewfinder
			// clears the bitmap, and the next draw restarts the animation.
			return;
		}

		paint.setColor(FRAME_COLOR);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		canvas.drawRect(frame, paint);
		paint.setStyle(Paint.Style.FILL);

		paint.setColor(LASER_COLOR);
		paint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
		// The index wraps from 7 back to 0.
		scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
		canvas.drawRect(frame.left + 2, frame.centerY() - 1, frame.right - 2, frame.centerY() + 2, paint);

		// Points are in the decoded square of the preview frame; map them onto the on-screen square.
		paint.setColor(POINT_COLOR);
		int cropSide = cameraManager.getCropSide();
		synchronized (possibleResultPoints) {
			if (cropSide > 0) {
				// Example: view side 810 and crop side 540 give scale 1.5, so a crop point at
				// (100, 40) lands 150 right and 60 down from the frame's top-left corner.
				float scale = side / (float) cropSide;
				for (ResultPoint point : possibleResultPoints) {
					if (cameraManager.isRotated()) {
						// In portrait the camera frame is turned 90 degrees. The crop's y
						// therefore runs leftward from the right edge and its x runs downward. The
						// point (100, 40) above lands at (885, 705).
						canvas.drawCircle(frame.right - point.getY() * scale, frame.top + point.getX() * scale, 6, paint);
					} else {
						canvas.drawCircle(frame.left + point.getX() * scale, frame.top + point.getY() * scale, 6, paint);
					}
				}
			}
			// The list is cleared on every draw, so each point shows for one frame only.
			possibleResultPoints.clear();
		}
		// Only the square is invalidated, because the shading outside it does not change between
		// draws.
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}

	/** 清除结果图, 恢复扫描画面 */
	public void drawViewfinder() {
		resultBitmap = null;
		invalidate();
	}

	/** 显示扫描到的码的图像; null shows the plain viewfinder */
	public void drawResultBitmap(Bitmap barcode) {
		resultBitmap = barcode;
		invalidate();
	}

	/** Called from the decode thread. */
	public void addPossibleResultPoint(ResultPoint point) {
		synchronized (possibleResultPoints) {
			// Points beyond 20 between two draws are dropped.
			if (possibleResultPoints.size() < MAX_RESULT_POINTS) {
				possibleResultPoints.add(point);
			}
		}
	}
}
