/*
 * Supplies one row per partner notification held in items, which starts empty. New rows are
 * inflated once, and their views are looked up once into a PartnerViewHolder stored as the row's
 * tag. Reused rows are rebound from the current item.
 */
package com.beltevio.zhekoulianmeng.activity.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of partner notifications. Nothing loads any yet, so the list stays empty.
 */
class PartnerNotificationAdapter extends BaseAdapter {
	final PartnetNotifacationActivity activity;
	/**
	 * Every adapter method reads this list. Whoever fills it should call notifyDataSetChanged so
	 * the list redraws.
	 */
	List<Message> items = new ArrayList<Message>();

	public PartnerNotificationAdapter(PartnetNotifacationActivity activity) {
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
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// With a null parent, the row is inflated without the list's layout params.
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_partner_notification, null);
			// The holder is created only for new rows. Reused rows keep the holder from their
			// first inflation.
			convertView.setTag(new PartnerViewHolder(activity, convertView));
		}

		Message item = items.get(position);
		PartnerViewHolder holder = (PartnerViewHolder) convertView.getTag();
		activity.getBitmapUtils().display(holder.avatarImage,
				"http://203.0.113.10/" + item.getShoplogo());
		holder.titleText.setText(item.getMesstype());
		holder.detailText.setText(item.getMesscontent());
		holder.statusText.setText(item.getMoney());
		holder.timeText.setText(item.getMesstime());
		return convertView;
	}
}
