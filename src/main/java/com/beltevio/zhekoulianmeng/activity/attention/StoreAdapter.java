/*
 * Holds the followed stores and builds one row per store, using a StoreViewHolder cached in the
 * row view's tag. Rows are filled from StoreDto fields: the category name is looked up by the
 * numeric shop type, the discount text is chosen from the discount string, and up to three images
 * are loaded through the activity's bitmap utilities. appendStores and replaceStores are the only
 * methods that change the list, and each change is followed by notifyDataSetChanged.
 */
package com.beltevio.zhekoulianmeng.activity.attention;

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

class StoreAdapter extends BaseAdapter {
	final AttentionActivity activity;
	/**
	 * Backing list; it starts empty rather than null, so getCount is 0 before the first load.
	 */
	List<StoreDto> stores = new ArrayList<StoreDto>();

	public StoreAdapter(AttentionActivity activity) {
		super();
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
		StoreDto store = stores.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.store_list_item, null);
			// The holder is created once per inflated row and reused whenever that row view is
			// recycled.
			convertView.setTag(new StoreViewHolder(activity,convertView));
		}

		StoreViewHolder holder = (StoreViewHolder) convertView.getTag();
		holder.store = store;
		holder.shopNameView.setText(store.getShopName());
		// shopType is a numeric string used as an index into categoryNames; for example "2" picks
		// categoryNames[2].
		String storeTypeStr = AppConstants.categoryNames[Integer.parseInt(store.getShopType())];	
		holder.shopTypeView.setText(storeTypeStr);
		holder.consumeNumView.setText(store.getConsumeNums());
		holder.fansNumView.setText(store.getFansNums());
		// A discount of "0" shows the partial-use text; any other value, such as "20", becomes
		// 全店20%抵用.
		if ("0".equals(store.getDiscount())) {
			holder.discountView.setText("部分抵用");
		} else {
			holder.discountView.setText("全店" + store.getDiscount() + "%抵用");
		}
		
		Bitmap defaultBitmap=BitmapFactory.decodeResource(activity.getResources(),R.drawable.default_list);
		activity.getBitmapUtils().configDefaultLoadFailedImage(defaultBitmap);
		
		List<String> imageUrls = store.getImageArray();
		int count = imageUrls.size();
		// A recycled row must not keep the pictures of the store it showed before.
		holder.image1View.setImageResource(R.drawable.default_list);
		holder.image2View.setImageResource(R.drawable.default_list);
		holder.image3View.setImageResource(R.drawable.default_list);
		System.out.println("===>"+store.getShopName()+"  "+count);
		// Only the first three image paths are shown, each appended to the fixed host prefix.
		// Slots with no path keep the default picture set above.
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				activity.getBitmapUtils().display(holder.image1View,
						"http://203.0.113.10/" + imageUrls.get(0),BitmapConfigUtils.createBitmapDisplayConfig(activity));
			} else if(i == 1){
				activity.getBitmapUtils().display(holder.image2View,
						"http://203.0.113.10/" + imageUrls.get(1),BitmapConfigUtils.createBitmapDisplayConfig(activity));
			}
			else if (i == 2){
				activity.getBitmapUtils().display(holder.image3View,
						"http://203.0.113.10/" + imageUrls.get(2),BitmapConfigUtils.createBitmapDisplayConfig(activity));
			}
		}
		return convertView;
	}

	/**
	 * Returns false and leaves the rows unchanged for a null or empty page, so an empty next page
	 * neither clears the list nor notifies it.
	 */
	public boolean appendStores(List<StoreDto> stores) {
		if (stores == null || stores.size() == 0) {
			return false;
		}
		this.stores.addAll(stores);
		notifyDataSetChanged();
		return true;
	}

	/**
	 * A null or empty list clears the old rows and returns false.
	 */
	public boolean replaceStores(List<StoreDto> stores) {
		this.stores.clear();
		if (stores == null || stores.size() == 0) {
			notifyDataSetChanged();
			return false;
		}
		this.stores.addAll(stores);
		notifyDataSetChanged();
		return true;
	}

}
