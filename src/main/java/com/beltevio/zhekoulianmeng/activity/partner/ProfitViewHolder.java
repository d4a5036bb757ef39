/*
 * Caches the title, value and date text views of a profit row, found once under base so they can
 * be refilled each time the row view is recycled.
 */
package com.beltevio.zhekoulianmeng.activity.partner;

import android.view.View;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;

class ProfitViewHolder {
	final PartnerProfitActivity activity;
	TextView titleText;
	TextView valueText;
	TextView dateText;
	
	public ProfitViewHolder(PartnerProfitActivity activity, View base) {
		this.activity = activity;
		titleText = (TextView) base
				.findViewById(R.id.item_profit_title_text);
		valueText = (TextView) base.findViewById(R.id.item_profit_value_text);
		dateText = (TextView) base
				.findViewById(R.id.item_profit_date_text);
	}
}
