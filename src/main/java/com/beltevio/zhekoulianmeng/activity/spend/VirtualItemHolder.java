/*
 * Caches the three text views of one wallet_content_item row, looked up once when the row is
 * inflated, so the virtual adapter can refill a recycled row without repeating the lookups.
 */
package com.beltevio.zhekoulianmeng.activity.spend;

import android.view.View;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;

class VirtualItemHolder {

	TextView typeText;
	TextView timeText;
	TextView idealMoneyText;

	final MyWalletVirtualActivity virtualActivity;
	
	public VirtualItemHolder(MyWalletVirtualActivity _virtualActivity,View itemView) {
		super();
		virtualActivity = _virtualActivity;
		typeText = (TextView) itemView.findViewById(R.id.text_title);
		timeText = (TextView) itemView.findViewById(R.id.text_time);
		idealMoneyText = (TextView) itemView.findViewById(R.id.text_present);
	}
}
