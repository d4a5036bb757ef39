/*
 * Caches a store row's avatar image, name and detail text views, found once under base so they can
 * be refilled each time the row view is recycled.
 */
package com.beltevio.zhekoulianmeng.activity.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;

class MyStoreViewHolder {
	final PartnerMyStoreActivity activity;
	ImageView avatarImage;
	TextView nameText;
	TextView detailText;

	public MyStoreViewHolder(PartnerMyStoreActivity activity, View base) {
		this.activity = activity;
		avatarImage = (ImageView) base
				.findViewById(R.id.item_my_store_avatar_image);
		nameText = (TextView) base.findViewById(R.id.item_my_store_name_text);
		detailText = (TextView) base
				.findViewById(R.id.item_my_store_detail_text);
	}
}
