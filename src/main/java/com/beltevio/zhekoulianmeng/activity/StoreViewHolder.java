/*
 * Caches the widgets of one home-list store row, looked up once when StoreListAdapter inflates it;
 * store is rebound on each getView and read by StoreItemClickListener.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.view.View;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.widgets.RoundCornerImageView;

class StoreViewHolder {
	
	final HomeActivity activity;
	/**
	 * Points at the store currently shown in this row, replaced on each bind.
	 */
	StoreDto store;
	TextView shopName;
	TextView consumeCount;
	TextView shopType;
	TextView discount;
	TextView fansCount;
	RoundCornerImageView firstImage;
	RoundCornerImageView secondImage;
	RoundCornerImageView thirdImage;
	
	public StoreViewHolder(HomeActivity activity, View view) {
		this.activity = activity;
		shopName = (TextView) view.findViewById(R.id.list_item_shop_name);
		consumeCount = (TextView) view.findViewById(R.id.shop_hot1);
		shopType = (TextView) view.findViewById(R.id.shop_type_name);
		discount = (TextView) view.findViewById(R.id.shop_discount1);
		fansCount = (TextView) view.findViewById(R.id.shop_hot2);
		firstImage = (RoundCornerImageView)view.findViewById(R.id.first_share_product_image);
		// The corner radius is applied once here, so recycled rows keep their rounded images
		// without redoing it on every bind.
		firstImage.setCornerRadius(5);
		secondImage = (RoundCornerImageView)view.findViewById(R.id.share_product_image2);
		secondImage.setCornerRadius(5);
		thirdImage = (RoundCornerImageView)view.findViewById(R.id.share_product_image3);
		thirdImage.setCornerRadius(5);
	}
}
