/*
 * List adapter for HomeActivity's store rows: HomeDataCallback fills stores through setStores, and
 * getView binds each StoreDto to a recycled row via a StoreViewHolder, setting text fields, a
 * discount label and up to three store pictures loaded through the activity's bitmap loader.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.util.AppConstants;
import com.beltevio.zhekoulianmeng.util.BitmapConfigUtils;

import java.util.ArrayList;
import java.util.List;

class StoreListAdapter extends BaseAdapter {

	final HomeActivity activity;
	List<StoreDto> stores = new ArrayList<StoreDto>();
	
	public StoreListAdapter(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return stores.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreDto s = stores.get(position);
		// Rows are inflated and given a holder only once; recycled views keep the holder in their
		// tag.
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(
					R.layout.activity_main_tab_home_fragment_list_item2, null);
			StoreViewHolder holder = new StoreViewHolder(activity, convertView);
			convertView.setTag(holder);
		}

		StoreViewHolder holder = (StoreViewHolder) convertView.getTag();
		// The holder keeps the bound store so StoreItemClickListener can pass it on.
		holder.store = s;
		holder.shopName.setText(s.getShopName());
		
		// The shop type arrives as a string and is parsed to index typeNames, e.g. "3" shows
		// typeNames[3]; a non-numeric value throws NumberFormatException.
		String typeName = AppConstants.typeNames[Integer.parseInt(s.getShopType())];
		holder.shopType.setText(typeName);
		holder.consumeCount.setText(s.getConsumeNums());
		holder.fansCount.setText(s.getFansNums());

		// A discount of "0" shows the partial-use label; any other value is embedded as a percent,
		// e.g. "30" gives 全店30%抵用.
		if("0".equals(s.getDiscount())) {
			holder.discount.setText("部分抵用");
		} else {
			holder.discount.setText("全店" + s.getDiscount() + "%抵用");
		}

		Bitmap imageLoadingBitmap = BitmapFactory.decodeResource(
				activity.getResources(), R.drawable.img_default);
		// The fallback image is set on the shared loader on every bind, before any display call
		// below.
		activity.getBitmapUtils().configDefaultLoadFailedImage(imageLoadingBitmap);

		List<String> images = s.getImageArray();
		int cnt = images.size();
		// With fewer than three images all three slots are reset, so a recycled row shows no stale
		// pictures in the slots this store does not fill.
		if(cnt < 3) {
			holder.firstImage.setImageResource(R.drawable.img_default);
			holder.secondImage.setImageResource(R.drawable.img_default);
			holder.thirdImage.setImageResource(R.drawable.img_default);
		}

		// Only the first three images are displayed; with 1 or 2 images the remaining slots show
		// the default image.
		for(int i = 0;i < cnt;i++) {
			// Each index fills its own slot, so three or more images overwrite every slot left
			// from the recycled row.
			if(i == 0) {
				activity.getBitmapUtils().display(holder.firstImage,
						"http://203.0.113.10/"+images.get(0),
						BitmapConfigUtils.createBitmapDisplayConfig(activity));
			} else if(i == 1) {
				activity.getBitmapUtils().display(holder.secondImage,
						"http://203.0.113.10/"+images.get(1),
						BitmapConfigUtils.createBitmapDisplayConfig(activity));
			} else if(i == 2) {
				activity.getBitmapUtils().display(holder.thirdImage,
						"http://203.0.113.10/"+images.get(2),
						BitmapConfigUtils.createBitmapDisplayConfig(activity));
			}
		}
		return convertView;
	}

	public boolean setStores(List<StoreDto> ss) {
		// Null or empty input keeps the current stores and returns false, so an empty result
		// leaves the list showing.
		if(ss == null || ss.size() == 0) {
			return false;
		} else {
			stores.clear();
			stores.addAll(ss);
			notifyDataSetChanged();
			return true;
		}
	}

}
