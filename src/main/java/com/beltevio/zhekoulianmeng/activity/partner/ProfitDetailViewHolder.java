/*
 * Caches the title and value text views of a profit detail row, found once under base so they can
 * be refilled when the row is reused.
 */
package com.beltevio.zhekoulianmeng.activity.partner;

import android.view.View;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;

class ProfitDetailViewHolder {
	final PartnerProfitDetailActivity activity;
	TextView titleText;
	TextView valueText;

	public ProfitDetailViewHolder(PartnerProfitDetailActivity activity,
			View base) {
		this.activity = activity;
		titleText = (TextView) base.findViewById(R.id.item_profit_detail_title);
		valueText = (TextView) base.findViewById(R.id.item_profit_detail_value);
	}
}
