/*
 * Supplies the drawer menu rows for MenuActivity, reading the row count, titles, icons and flags
 * straight from that activity's fields. Rows are recycled through a MenuItemViewHolder kept in
 * each view's tag, so every piece of visible state is set again on each bind.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltevio.zhekoulianmeng.R;

class MenuListAdapter extends BaseAdapter {

	final MenuActivity activity;

	MenuListAdapter(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// titles and menuIcons must hold at least menuItemCount entries, since getView indexes
		// both by position.
		return activity.menuItemCount;
	}

	@Override
	public Object getItem(int position) {
		// The item is just the boxed position; no separate data object backs a row.
		return position;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.listview_item_activity_menu, null);
			convertView.setTag(new MenuItemViewHolder(activity, convertView));
		}

		MenuItemViewHolder holder = (MenuItemViewHolder) convertView.getTag();
		holder.getTitle().setText(activity.titles[position]);
		holder.getIcon().setImageResource(activity.menuIcons[position]);

		// Only row 1 can show the badge; every other row hides it, recycled or not.
		if (position == 1) {
			if (activity.spendDirty){
				holder.getBadge().setVisibility(View.VISIBLE);
			} else {
				holder.getBadge().setVisibility(View.GONE);
			}
		} else {
			holder.getBadge().setVisibility(View.GONE);
		}

		// Row 5 shows the extra two-row layout only while drawerFlag is set; fresh listeners are
		// attached on every bind of that row.
		if (activity.drawerFlag && position == 5) {
			holder.extraLayout.setVisibility(View.VISIBLE);
			holder.firstRow.setOnClickListener(new MenuAdapterFirstClickListener(this));
			holder.secondRow.setOnClickListener(new MenuAdapterSecondClickListener(this));
		} else {
			holder.extraLayout.setVisibility(View.GONE);
		}
		return convertView;
	}
}
