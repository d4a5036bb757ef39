/*
 * Click handler for the virtual wallet header's FAQ text: it builds an intent from the fragment's
 * host activity and starts FAQActivity through the fragment's own startActivity.
 */
package com.beltevio.zhekoulianmeng.activity.spend;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.beltevio.zhekoulianmeng.activity.FAQActivity;

class VirtualFaqClickListener implements OnClickListener {

	final MyWalletVirtualActivity virtualActivity;
	
	VirtualFaqClickListener(MyWalletVirtualActivity _virtualActivity) {
		super();
		virtualActivity = _virtualActivity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(virtualActivity.getActivity(), FAQActivity.class);
		virtualActivity.startActivity(intent);
	}
}
