/*
 * Caches the three text views of one wallet_content_item row, looked up once when the row is
 * inflated, so the adapter can refill a recycled row without repeating the lookups.
 */
package com.beltevio.zhekoulianmeng.activity.spend;

import android.view.View;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;

class ActualItemHolder {

	TextView typeText;
	TextView timeText;
	TextView cashText;
	
	final MyWalletActualActivity actualActivity;
	
	public ActualItemHolder(MyWalletActualActivity _actualActivity, View itemView) {
		super();
		actualActivity = _actualActivity;
		typeText = (TextView) itemView.findViewById(R.id.text_title);
		timeText = (TextView) itemView.findViewById(R.id.text_time);
		cashText = (TextView) itemView.findViewById(R.id.text_present);
	}
}
