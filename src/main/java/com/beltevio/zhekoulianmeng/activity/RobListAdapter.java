/*
 * List adapter for EverydayActivity's daily-rob rows: it holds the rows in robs, which
 * EverydayDataCallback fills through replaceRobs or appendRobs, and getView binds each RobDto to a
 * recycled row through a RobViewHolder.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.RobDto;
import com.beltevio.zhekoulianmeng.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

class RobListAdapter extends BaseAdapter {


	final EverydayActivity activity;
	List<RobDto> robs = new ArrayList<RobDto>();
	
	public RobListAdapter(EverydayActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return robs.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated and given its holder only once; recycled views reuse the holder stored
		// in the tag.
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(R.layout.activity_everyday_list_item, null);

			RobViewHolder holder = new RobViewHolder(activity,convertView);
			convertView.setTag(holder);
		}

		RobDto r = robs.get(position);

		RobViewHolder holder = (RobViewHolder) convertView.getTag();

		// Binding the rob here lets EverydayItemClickListener read it from the tapped row.
		holder.rob = r;

		holder.shopName.setText(r.getShopName());
		holder.robCount.setText(r.getRobNums() + "");
		// The shop type number indexes typeNames directly, e.g. type 2 shows typeNames[2].
		holder.shopType.setText(AppConstants.typeNames[r.getShopType()]);

		Bitmap imageLoadingBitmap = BitmapFactory.decodeResource(
				activity.getResources(), R.drawable.img_default);
		activity.getBitmapUtils().configDefaultLoadFailedImage(imageLoadingBitmap);
		activity.getBitmapUtils().display(holder.shopImage, "http://203.0.113.10/"+r.getShopLogo());

		// isRob picks the status icon: rob_icon_now when true, rob_icon_again otherwise.
		if(r.isRob) {
			holder.robStatus.setImageResource(R.drawable.rob_icon_now);
		} else {
			holder.robStatus.setImageResource(R.drawable.rob_icon_again);
		}
		return convertView;
	}

	public boolean appendRobs(List<RobDto> robs) {
		// Null or empty input leaves the rows untouched and returns false.
		if(robs == null || robs.size() == 0) {
			return false;
		} else {
			this.robs.addAll(robs);
			notifyDataSetChanged();
			return true;
		}
	}

	public boolean replaceRobs(List<RobDto> robs) {
		// An empty page keeps the current rows instead of clearing the list.
		if(robs == null || robs.size() == 0) {
		} else {
			this.robs.clear();
			this.robs.addAll(robs);
			notifyDataSetChanged();
		}
		return false;
	}
}
