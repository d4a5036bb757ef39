/*
 * Caches the image, title, tip, price, old-price and tag views of one store detail activity row,
 * looked up once by id. StoreDetailActAdapter can then rebind a recycled row without repeating
 * findViewById.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.view.View;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.widgets.RoundCornerImageView;

class StoreDetailActViewHolder {
	final StoreDetailActivity activity;
	RoundCornerImageView imageView;
	TextView titleView;
	TextView tipView;
	TextView priceView;
	TextView oldPriceView;
	TextView idealTagView;
	
	/**
	 * The view must come from a layout containing all six ids; otherwise the missing field stays
	 * null and binding it fails.
	 */
	public StoreDetailActViewHolder(StoreDetailActivity activity, View view) {
		this.activity = activity;
		imageView = (RoundCornerImageView) view.findViewById(R.id.activity_store_detail_item_img);
		titleView = (TextView) view.findViewById(R.id.activity_store_detail_item_title);
		tipView = (TextView) view.findViewById(R.id.activity_store_detail_item_tip);
		priceView = (TextView) view.findViewById(R.id.my_order_act_item_price_tv);
		oldPriceView = (TextView) view.findViewById(R.id.my_order_act_item_oldprice_tv);
		idealTagView = (TextView) view.findViewById(R.id.act_item_idealtag_tv);
	}
}
