package com.beltevio.zhekoulianmeng.activity.user;

import android.widget.CompoundButton;

import com.beltevio.zhekoulianmeng.dto.PayMessage;

import java.text.DecimalFormat;

/**
 * Checked: the cash balance pays the cash part as far as it goes and the rest is borrowed, as
 * bindMessage shows it. Unchecked: no cash is used and the whole cash part is borrowed.
 */
class CashCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final MyNewMessageActivity activity;

	CashCheckedListener(MyNewMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PayMessage msg = activity.payMessage;
		if (isChecked) {
			// Both values are parsed on every toggle. For example, a balance of 30 against a cash
			// part of 50 pays 30 and borrows 20.00.
			if (Float.parseFloat(msg.getUserCash())
					- Float.parseFloat(msg.getCash()) > 0) {
				activity.payCashText.setText(msg.getCash());
			} else {
				activity.payCashText.setText(msg.getUserCash());
			}
			float borrowMoney = Float.parseFloat(msg.getCash())
					- Float.parseFloat(msg.getUserCash());
			// The pattern has no integer digit, so 0.5 shows as ".50". Equal amounts show ".00" as
			// the borrowed sum, not "0".
			DecimalFormat df = new DecimalFormat(".00");
			if (borrowMoney < 0) {
				activity.borrowText.setText("0");
			} else {
				activity.borrowText.setText(df.format(borrowMoney));
			}
		} else {
			activity.payCashText.setText("0");
			activity.borrowText.setText(msg.getCash());
		}
	}
}
