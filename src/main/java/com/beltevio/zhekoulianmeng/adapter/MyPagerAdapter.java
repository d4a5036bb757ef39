/*
 * Pager adapter that uses each supplied View itself as the page key: instantiateItem adds the view
 * at that position to the container and returns it, destroyItem removes it, and isViewFromObject
 * matches by identity. The list is stored as given rather than copied, and context is kept but not
 * used here.
 */
package com.beltevio.zhekoulianmeng.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per view of the given list.
 */
public class MyPagerAdapter extends PagerAdapter {
	private final List<View> views;
	final Context context;

	public MyPagerAdapter(List<View> views, Context context) {
		this.views = views;
		this.context = context;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
