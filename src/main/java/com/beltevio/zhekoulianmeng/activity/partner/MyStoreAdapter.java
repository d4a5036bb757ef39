/*
 * Supplies one row per store in items, which starts empty. New rows are inflated once, and their
 * views are kept in a MyStoreViewHolder stored as the tag. Each bind shows the name, the address
 * and the first image.
 */
package com.beltevio.zhekoulianmeng.activity.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.StoreDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the partner's stores. Nothing loads any yet, so the list stays empty.
 */
class MyStoreAdapter extends BaseAdapter {
	final PartnerMyStoreActivity activity;
	/**
	 * Every adapter method reads this list. Whoever fills it should call notifyDataSetChanged.
	 */
	List<StoreDto> items = new ArrayList<StoreDto>();

	public MyStoreAdapter(PartnerMyStoreActivity activity) {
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
					R.layout.item_my_store, null);
			// The holder is created only for new rows. Reused rows keep it.
			convertView.setTag(new MyStoreViewHolder(activity, convertView));
		}

		StoreDto item = items.get(position);
		MyStoreViewHolder holder = (MyStoreViewHolder) convertView.getTag();
		// 第一张缩略图作头像
		if (item.getImageArray().size() > 0) {
			// When the image list is empty, display is skipped and the view keeps whatever image
			// it had.
			activity.getBitmapUtils().display(holder.avatarImage,
					"http://203.0.113.10/" + item.getImageArray().get(0));
		}
		holder.nameText.setText(item.getShopName());
		holder.detailText.setText(item.getShopAddress());
		return convertView;
	}
}
