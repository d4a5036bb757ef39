/*
 * Supplies one row per spend in items, which starts empty. New rows are inflated once, and their
 * views are kept in a ProfitViewHolder stored as the tag. Reused rows are rebound with the current
 * spend's source, money and time.
 */
package com.beltevio.zhekoulianmeng.activity.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.SpendDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the partner's profit, one per spend: store, money and time. Nothing loads any yet, so
 * the list stays empty.
 */
class ProfitAdapter extends BaseAdapter {
	final PartnerProfitActivity activity;
	/**
	 * Every adapter method reads this list. Whoever fills it should call notifyDataSetChanged.
	 */
	List<SpendDto> items = new ArrayList<SpendDto>();

	public ProfitAdapter(PartnerProfitActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_profit, null);
			// The holder is created only for new rows. Reused rows keep it.
			convertView.setTag(new ProfitViewHolder(activity, convertView));
		}

		SpendDto item = items.get(position);
		ProfitViewHolder holder = (ProfitViewHolder) convertView.getTag();
		holder.titleText.setText(item.getFrom());
		holder.valueText.setText(item.getMoney());
		holder.dateText.setText(item.getTime());
		return convertView;
	}
}
