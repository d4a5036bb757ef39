/*
 * Holds score records in a list and draws each as a row with a type name, a colored score and a
 * shortened time. ScoreListCallback feeds it, replacing the list on refresh and appending later
 * pages, and both paths call notifyDataSetChanged. Recycled rows keep a ScoreViewHolder as their
 * tag.
 */
package com.beltevio.zhekoulianmeng.activity.leader;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.ScoreDto;
import com.beltevio.zhekoulianmeng.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

//得分列表适配器类
class ScoreAdapter extends BaseAdapter {
	final ScoreNotificationActivity activity;
    List<ScoreDto> items = new ArrayList<ScoreDto>();
    
	public ScoreAdapter(ScoreNotificationActivity scoreNotificationActivity) {
		this.activity = scoreNotificationActivity;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_notification_score, null);
			// The holder is built only when a row is inflated; reused rows read it back from the
			// tag.
			convertView.setTag(new ScoreViewHolder(activity, convertView));
		}
		
		ScoreDto item = items.get(position);
		ScoreViewHolder holder = (ScoreViewHolder) convertView.getTag();

		// getType is treated as 1-based, so it must be at least 1 and within typeNames, or the
		// lookup throws.
		int type = item.getType()-1;
		holder.typeText.setText(AppConstants.typeNames[type]);
		// Index 1 or 4 (getType 2 or 5) shows the bare score in one color; every other type gets a
		// plus sign and another color.
		if (type==1 || type==4) {
			holder.scoreText.setTextColor(Color.parseColor("#28caad"));
			holder.scoreText.setText(""+item.getScore());
		}else{
			holder.scoreText.setTextColor(Color.parseColor("#eb413d"));
			holder.scoreText.setText("+"+item.getScore());
		}
		String dateStr=item.getTime();
		int date_index=dateStr.length();
		// Drops the last three characters, so a 19-character time keeps its first 16; a string
		// shorter than 3 throws.
		dateStr=dateStr.substring(0, date_index-3);
		holder.timeText.setText(dateStr);
		return convertView;
	}


	/**
	 * 添加数据到尾部，并更新列表
	 * @param _items
	 * @return 是否添加了数据
	 */
	public boolean appendItems(List<ScoreDto> _items) {
		if (_items == null || _items.size() == 0) {
			return false;
		} 

		items.addAll(_items);
		notifyDataSetChanged();

		return true;
	}

	/**
	 * 替换列表，并更新列表
	 * @param _items
	 * @return 始终为 false
	 */
	public boolean replaceItems(List<ScoreDto> _items) {
		// A null or empty result leaves the current rows untouched instead of clearing them.
		if (_items == null || _items.size() == 0) {

		} else {
			items.clear();
			items.addAll(_items);
			notifyDataSetChanged();
		}

		return false;
	}

}
