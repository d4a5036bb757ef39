/*
 * Combines two matrices: baseMatrix fits the drawable centred into the view, suppMatrix holds the
 * user's zoom and pan, and their product, after an edge correction, becomes the image matrix.
 * Gesture callbacks change only suppMatrix, then call applyMatrix, which removes gaps on an axis
 * where the image is larger than the view and centres it where it is smaller. Any change of
 * drawable or view size rebuilds the base and discards the user's zoom.
 */
package com.beltevio.zhekoulianmeng.widgets.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片: fitted to the view, pinch scales (1x-3x), double tap toggles 2x, a drag pans the
 * zoomed image. Zooming goes through the image Matrix.
 */
public class PhotoView extends ImageView {
	private static final float MAX_SCALE = 3f;
	private static final float DOUBLE_TAP_SCALE = 2f;

	/** 适应视图的基础矩阵 */
	private final Matrix baseMatrix = new Matrix();
	/** 用户缩放/平移 */
	private final Matrix suppMatrix = new Matrix();
	/**
	 * Scratch objects reused on every gesture, avoiding allocation during drags.
	 */
	private final Matrix drawMatrix = new Matrix();
	private final RectF rect = new RectF();
	private final float[] values = new float[9];
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;

	public PhotoView(Context context) {
		super(context);
		// MATRIX makes ImageView draw with the image matrix exactly as set.
		setScaleType(ScaleType.MATRIX);
		GestureListener listener = new GestureListener();
		gestureDetector = new GestureDetector(context, listener);
		gestureDetector.setOnDoubleTapListener(listener);
		scaleDetector = new ScaleGestureDetector(context, listener);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		resetBase();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetBase();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Only a zoomed view claims the gesture at ACTION_DOWN; at 1x the parent may still
		// intercept swipes to change page.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && getScale() > 1f && getParent() != null) {
			// 放大时由本视图处理拖动, 不让ViewPager翻页
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// Both detectors see every event; returning true keeps the rest of the gesture coming to
		// this view.
		scaleDetector.onTouchEvent(ev);
		gestureDetector.onTouchEvent(ev);
		return true;
	}

	/** Fits the drawable centred into the view and clears the user's zoom. */
	private void resetBase() {
		Drawable d = getDrawable();
		// Before layout the size is 0; onSizeChanged calls this again once it is known.
		if (d == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// CENTER scales uniformly until one side fits: a 400×200 image in a 200×200 view becomes
		// 200×100, offset 50 down.
		baseMatrix.setRectToRect(rect, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		suppMatrix.reset();
		applyMatrix();
	}

	private float getScale() {
		suppMatrix.getValues(values);
		// Zoom here is always uniform, so the x scale stands for both axes, relative to the fitted
		// size.
		return values[Matrix.MSCALE_X];
	}

	/** Keeps the image filling the view, or centred on an axis where it is smaller. */
	private void applyMatrix() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// mapRect gives the image's on-screen bounds under the combined matrix.
		drawMatrix.mapRect(rect);
		float dx = offset(rect.left, rect.right, getWidth());
		float dy = offset(rect.top, rect.bottom, getHeight());
		// The correction is stored in suppMatrix too, so the next gesture starts from the
		// corrected position.
		suppMatrix.postTranslate(dx, dy);
		drawMatrix.postTranslate(dx, dy);
		setImageMatrix(drawMatrix);
	}

	/**
	 * Shift along one axis. Span 100 at 20..120 in size 300 fits and moves by 80 to 100..200; span
	 * 50..450 in 300 moves by -50 to close the leading gap.
	 */
	private static float offset(float start, float end, int size) {
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		} else if (start > 0) {
			return -start;
		} else if (end < size) {
			return size - end;
		}
		return 0;
	}

	private class GestureListener extends GestureDetector.SimpleOnGestureListener
			implements ScaleGestureDetector.OnScaleGestureListener {
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			// setScale replaces any earlier pan, and applyMatrix then re-centres the result.
			if (getScale() > 1f) {
				suppMatrix.reset();
			} else {
				suppMatrix.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
			}
			applyMatrix();
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (getScale() > 1f) {
				// distanceX and distanceY are the previous position minus the current one, so
				// negating them moves the image with the finger.
				suppMatrix.postTranslate(-distanceX, -distanceY);
				applyMatrix();
			}
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float scale = getScale();
			float factor = detector.getScaleFactor();
			// 缩放范围限制在 1x-MAX_SCALE
			factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
			suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			applyMatrix();
			return true;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			// Returning true lets the detector deliver onScale for this pinch.
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
		}
	}
}
