/*
 * Supplies one row per spend in items, which starts empty. New rows are inflated once, and their
 * views are kept in a ProfitDetailViewHolder stored as the tag. Each bind shows the spend's type
 * and money.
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
 * Rows of one profit's detail: type and money. Nothing loads any yet, so the list stays empty.
 */
class ProfitDetailAdapter extends BaseAdapter {
	final PartnerProfitDetailActivity activity;
	/**
	 * Every adapter method reads this list. Whoever fills it should call notifyDataSetChanged.
	 */
	List<SpendDto> items = new ArrayList<SpendDto>();

	public ProfitDetailAdapter(PartnerProfitDetailActivity activity) {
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
					R.layout.item_profit_detail, null);
			// The holder is created only for new rows. Reused rows keep it.
			convertView.setTag(new ProfitDetailViewHolder(activity, convertView));
		}

		SpendDto item = items.get(position);
		ProfitDetailViewHolder holder = (ProfitDetailViewHolder) convertView.getTag();
		holder.titleText.setText(item.getType());
		holder.valueText.setText(item.getMoney());
		return convertView;
	}
}
