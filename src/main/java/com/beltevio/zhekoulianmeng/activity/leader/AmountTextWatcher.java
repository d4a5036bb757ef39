package com.beltevio.zhekoulianmeng.activity.leader;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each unit costs 200 score. Shows the cost of the amount typed, or the most the user's score
 * allows when the amount is over it or not a number.
 */
class AmountTextWatcher implements TextWatcher {
	final ExchangeActivity activity;

	AmountTextWatcher(ExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The cap uses integer division: a score of 450 allows 2.
		String text = "最多可兑换" + activity.userScore / 200 + "元";
		try {
			// For example, an amount of 3 costs 600 and is shown only when userScore is at least
			// 600; otherwise the cap text stays.
			long score = Long.parseLong(s.toString()) * 200;
			if (score <= activity.userScore) {
				text = "需要" + score + "积分";
			}
		} catch (NumberFormatException e) {
			// 空或不是数字时显示上限
		}
		activity.maxExchangeText.setText(text);
	}
}
