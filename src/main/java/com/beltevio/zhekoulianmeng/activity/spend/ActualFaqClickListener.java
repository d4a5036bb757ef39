/*
 * Click handler for the cash wallet header's FAQ text: it builds an intent from the fragment's
 * host activity and starts FAQActivity through the fragment's own startActivity.
 */
package com.beltevio.zhekoulianmeng.activity.spend;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.beltevio.zhekoulianmeng.activity.FAQActivity;

class ActualFaqClickListener implements OnClickListener {

	final MyWalletActualActivity actualActivity;
	
	ActualFaqClickListener(MyWalletActualActivity _actualActivity) {
		super();
		actualActivity = _actualActivity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(actualActivity.getActivity(), FAQActivity.class);
		actualActivity.startActivity(intent);
	}
}
