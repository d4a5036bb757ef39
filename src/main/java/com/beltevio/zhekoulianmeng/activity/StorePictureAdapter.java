/*
 * List adapter that shows one image per stored path. Each image is loaded from a fixed server
 * prefix plus the path through the activity's BitmapUtils, with the look drawable as load-failure
 * image. Rows are inflated once and rebound through a StorePictureViewHolder kept as the view tag.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltevio.zhekoulianmeng.R;

import java.util.List;

class StorePictureAdapter extends BaseAdapter {
	final StorePictureActivity activity;
	StorePictureViewHolder holder;
	List<String> paths;
	
	public StorePictureAdapter(StorePictureActivity activity, List paths) {
		this.activity = activity;
		this.paths = paths;
	}
	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId carry no data; StorePictureItemClickListener works from the row
		// position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.activity_store_picture_list_item, null);
			holder = new StorePictureViewHolder(activity, convertView);
			convertView.setTag(holder);
		} else {
			holder = (StorePictureViewHolder) convertView.getTag();
		}
		// The load-failure image is configured on the shared BitmapUtils before every display
		// call.
		activity.getBitmapUtils().configDefaultLoadFailedImage(R.drawable.look);
		activity.getBitmapUtils().display(holder.getImageView(), "http://203.0.113.10/" + paths.get(position));
		return convertView;
	}

}
