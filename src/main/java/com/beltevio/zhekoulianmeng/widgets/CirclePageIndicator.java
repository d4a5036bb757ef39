/*
 * Draws a row of circles, one per adapter item of the attached ViewPager, and repaints when the
 * pager reports a new page. Measuring and drawing use the same slot width of four radii per dot,
 * so the row is centred inside whatever width the parent grants, and with no pager or adapter the
 * view measures to just its padding.
 */
package com.beltevio.zhekoulianmeng.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点页码指示器: one dot per page of the ViewPager, the current page's dot filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager viewPager;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 3dp in pixels; at density 2 the radius is 6px and each dot's slot is 24px.
		radius = 3 * getResources().getDisplayMetrics().density;
		pagePaint.setColor(0x88FFFFFF);
		fillPaint.setColor(0xFFFFFFFF);
	}

	/** 绑定ViewPager; the pager must already have its adapter. */
	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// setOnPageChangeListener replaces any listener the pager already had.
		viewPager.setOnPageChangeListener(this);
		// The measured width depends on the page count, so a new pager needs a fresh layout pass.
		requestLayout();
		invalidate();
	}

	private int getCount() {
		return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: 5 pages at radius 6 with no padding measure 120px wide and 13px high.
		int width = (int) (getPaddingLeft() + getPaddingRight() + getCount() * 4 * radius);
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count == 0) {
			return;
		}
		float spacing = 4 * radius;
		// Centres the row in the space between paddings; a 200px view with 120px of dots starts at
		// 40.
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - count * spacing) / 2;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		int current = viewPager.getCurrentItem();
		for (int i = 0; i < count; i++) {
			// Dot i is centred half a slot into slot i, so with left 40 and spacing 24, dot 2 sits
			// at x = 100.
			canvas.drawCircle(left + spacing * i + spacing / 2, cy, radius, i == current ? fillPaint : pagePaint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Only selection redraws; scroll offsets are ignored, so the filled dot jumps rather than
		// slides.
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
