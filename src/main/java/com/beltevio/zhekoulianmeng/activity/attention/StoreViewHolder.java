/*
 * Caches the text and image views of one store row, so StoreAdapter can refill a recycled row
 * without looking them up again. It also keeps the StoreDto shown in that row for the click
 * listener.
 */
package com.beltevio.zhekoulianmeng.activity.attention;

import android.view.View;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.widgets.RoundCornerImageView;

class StoreViewHolder {
	final AttentionActivity activity;
	TextView shopNameView, discountView, shopTypeView, consumeNumView,
			fansNumView;
	RoundCornerImageView image1View, image2View, image3View;
	/**
	 * Set by StoreAdapter.getView each time the row is bound; StoreItemClickListener reads it to
	 * know which store was tapped.
	 */
	StoreDto store;

	public StoreViewHolder(AttentionActivity activity, View convertView) {
		this.activity = activity;
		shopNameView = (TextView) convertView.findViewById(R.id.shop_name);
		consumeNumView = (TextView) convertView.findViewById(R.id.letter);
		shopTypeView = (TextView) convertView.findViewById(R.id.shop_type);
		discountView = (TextView) convertView.findViewById(R.id.text);
		fansNumView = (TextView) convertView.findViewById(R.id.fans_num);
		image1View = (RoundCornerImageView) convertView.findViewById(R.id.image1);
		// All three image views get the same corner radius of 5, once, when the row is first
		// inflated.
		image1View.setCornerRadius(5);
		image2View = (RoundCornerImageView) convertView.findViewById(R.id.image2);
		image2View.setCornerRadius(5);
		image3View = (RoundCornerImageView) convertView.findViewById(R.id.image3);
		image3View.setCornerRadius(5);
	}
}
