package com.beltevio.zhekoulianmeng.activity.user;

import android.content.Intent;
import android.os.Handler;

import com.beltevio.zhekoulianmeng.dto.PayMessage;
import com.beltevio.zhekoulianmeng.net.ResultCallback;

/**
 * Code 1 carries a pending payment, which opens the payment screen. Otherwise, while the QR
 * screen is shown, it asks again after a short delay.
 */
class PayMessageCallback extends ResultCallback<PayMessage> implements Runnable {
	final MyQRCodeActivity activity;

	PayMessageCallback(MyQRCodeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(PayMessage data, int code, String message) {
		// A code of 1 with null data does not open the payment screen. It falls through to
		// polling.
		if (code == 1 && data != null) {
			Intent intent = new Intent(activity, MyNewMessageActivity.class);
			intent.putExtra("newPayMessage", data);
			activity.startActivity(intent);
		} else if (!activity.paused) {
			// This polls again every 3000 ms while the activity is not paused. Once it is paused,
			// the chain ends and something else must call checkActiveOrder.
			new Handler().postDelayed(this, 3000);
		}
	}

	/** 再查一次 */
	@Override
	public void run() {
		activity.checkActiveOrder();
	}
}
