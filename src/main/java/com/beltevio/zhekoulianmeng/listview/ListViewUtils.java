package com.beltevio.zhekoulianmeng.listview;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView helpers.
 */
public class ListViewUtils {

	/**
	 * Sets the list's height to the sum of its rows and dividers, so a list inside a ScrollView
	 * shows every row. Call after setAdapter.
	 */
	public static void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int width = listView.getWidth();
		int widthSpec = MeasureSpec.makeMeasureSpec(width,
				width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null builds a fresh row for each position instead of reusing one.
			View item = adapter.getView(i, null, listView);
			item.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows. For example, 3 rows of 100px with a 2px divider give
		// 304, and an empty list gives 0.
		params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
