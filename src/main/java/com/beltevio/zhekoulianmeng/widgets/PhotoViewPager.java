package com.beltevio.zhekoulianmeng.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用的ViewPager: can be locked so swipes do not change the page.
 */
public class PhotoViewPager extends ViewPager {
	private boolean locked;

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (locked) {
			// While locked, touches go to the children instead of turning the page.
			return false;
		}
		try {
			// This catch is only for the IllegalArgumentException described below; all other
			// results are passed on.
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// ViewPager throws on some multi-touch sequences while a child is pinch-zoomed.
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When locked the event is reported as unhandled and the page does not move.
		return !locked && super.onTouchEvent(ev);
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
}
