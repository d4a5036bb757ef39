/*
 * Caches the widgets of one daily-rob row, looked up once when RobListAdapter inflates the row;
 * rob is rebound on every getView and read by EverydayItemClickListener on tap.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.RobDto;
import com.beltevio.zhekoulianmeng.widgets.RoundCornerImageView;

class RobViewHolder {
	
	final EverydayActivity activity;
	RoundCornerImageView shopImage;
	TextView shopName;
	TextView robCount;
	TextView shopType;
	ImageView robStatus;
	/**
	 * Set on each bind, so after recycling it refers to the row's current item rather than the one
	 * the view was created for.
	 */
	RobDto rob;
	
	public RobViewHolder(EverydayActivity activity, View view) {
		this.activity = activity;
		this.shopImage = (RoundCornerImageView)view.findViewById(R.id.everyday_list_item_image);
		this.shopName = (TextView)view.findViewById(R.id.everyday_list_item_shop_name);
		this.robCount = (TextView)view.findViewById(R.id.everyadt_list_item_rob_num);
		this.shopType = (TextView)view.findViewById(R.id.everyday_list_item_shop_type);
		this.robStatus = (ImageView)view.findViewById(R.id.everyday_list_item_rob_status);
	}

}
