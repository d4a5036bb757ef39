/*
 * Backs a StoreListBaseFragment's list with its own StoreDto list, which StoreListCallback fills
 * through appendStores and replaceStores. getView inflates and prepares a row only once. On every
 * call it rebinds the name, category, counts, discount text and thumbnails, loading images through
 * the fragment's shared BitmapUtils.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.util.AppConstants;
import com.beltevio.zhekoulianmeng.util.BitmapConfigUtils;
import com.beltevio.zhekoulianmeng.widgets.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one category's stores; pages are appended and a refresh replaces the list. Each row
 * is tagged with a StoreHolder so a click can open its store.
 */
class StoreListAdapter extends BaseAdapter {
	final StoreListBaseFragment fragment;
	/**
	 * Changes go through appendStores and replaceStores, which copy the given elements into this
	 * list and then notify the view.
	 */
	List<StoreDto> stores = new ArrayList<StoreDto>();

	public StoreListAdapter(StoreListBaseFragment fragment) {
		this.fragment = fragment;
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
		// Only a freshly inflated row gets its StoreHolder tag and corner radius 5 on the three
		// thumbnails. A recycled convertView already has both.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.store_list_item, null);
			convertView.setTag(new StoreHolder());
			((RoundCornerImageView) convertView.findViewById(R.id.image1)).setCornerRadius(5);
			((RoundCornerImageView) convertView.findViewById(R.id.image2)).setCornerRadius(5);
			((RoundCornerImageView) convertView.findViewById(R.id.image3)).setCornerRadius(5);
		}

		// The holder's store is reset on every bind, so tapping a recycled row opens the store it
		// shows now rather than the one bound earlier.
		StoreHolder holder = (StoreHolder) convertView.getTag();
		holder.store = store;
		((TextView) convertView.findViewById(R.id.shop_name)).setText(store.getShopName());
		((TextView) convertView.findViewById(R.id.shop_type)).setText(AppConstants.categoryNames[Integer.parseInt(store.getShopType())]);
		// The consume count goes in the view with id letter, and the discount in the one with id text.
		((TextView) convertView.findViewById(R.id.letter)).setText(store.getConsumeNums());
		((TextView) convertView.findViewById(R.id.fans_num)).setText(store.getFansNums());
		TextView discountView = (TextView) convertView.findViewById(R.id.text);
		// A discount of "0" means partial use. Any other value is used as a whole-store
		// percentage, e.g. "85" gives 全店85%抵用.
		if ("0".equals(store.getDiscount())) {
			discountView.setText("部分抵用");
		} else {
			discountView.setText("全店" + store.getDiscount() + "%抵用");
		}

		// Decoded on every bind and set as the loader's failure image, so any thumbnail that fails
		// to load shows default_list.
		Bitmap defaultBitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.default_list);
		fragment.getBitmapUtils().configDefaultLoadFailedImage(defaultBitmap);

		// Only the first three URLs are shown.
		List<String> imageUrls = store.getImageArray();
		// imageArray must be non-null here, and an empty list loads no images.
		int count = imageUrls.size();
		// Each of the first three indices has its own view, e.g. four URLs load indices 0, 1 and
		// 2, and index 3 matches no branch.
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				fragment.getBitmapUtils().display(convertView.findViewById(R.id.image1),
						"http://203.0.113.10/" + imageUrls.get(0), BitmapConfigUtils.createBitmapDisplayConfig(fragment.getActivity()));
			} else if (i == 1) {
				fragment.getBitmapUtils().display(convertView.findViewById(R.id.image2),
						"http://203.0.113.10/" + imageUrls.get(1), BitmapConfigUtils.createBitmapDisplayConfig(fragment.getActivity()));
			} else if (i == 2) {
				fragment.getBitmapUtils().display(convertView.findViewById(R.id.image3),
						"http://203.0.113.10/" + imageUrls.get(2), BitmapConfigUtils.createBitmapDisplayConfig(fragment.getActivity()));
			}
		}
		return convertView;
	}

	/**
	 * Adds one page to the end. A null or empty page changes nothing and returns false; otherwise
	 * the list is notified and true is returned.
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
	 * A null or empty list keeps the old rows.
	 */
	public boolean replaceStores(List<StoreDto> stores) {
		if (stores == null || stores.size() == 0) {
			return false;
		}
		this.stores.clear();
		this.stores.addAll(stores);
		notifyDataSetChanged();
		return true;
	}

}
