/*
 * Clips ImageView drawing to a rounded rectangle covering the whole view, rebuilding the path on
 * every draw so size changes need no extra handling.
 */
package com.beltevio.zhekoulianmeng.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片: an ImageView whose content is clipped to a rounded rectangle.
 */
public class RoundCornerImageView extends ImageView {
	private final Path clipPath = new Path();
	private final RectF bounds = new RectF();
	/** 圆角半径(px), 默认 5dp */
	private float cornerRadius;

	public RoundCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCornerRadius(5);
	}

	/** @param radius 圆角半径, 单位 dp; 0 为直角 */
	public void setCornerRadius(float radius) {
		// Converts dp to pixels: the default 5dp becomes 10px at density 2.
		cornerRadius = radius * getResources().getDisplayMetrics().density;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A zero or negative radius skips clipping altogether.
		if (cornerRadius > 0) {
			bounds.set(0, 0, getWidth(), getHeight());
			clipPath.reset();
			clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
			// save and restore keep the clip from affecting anything drawn on the canvas after
			// this view.
			canvas.save();
			canvas.clipPath(clipPath);
			super.onDraw(canvas);
			canvas.restore();
		} else {
			super.onDraw(canvas);
		}
	}
}
