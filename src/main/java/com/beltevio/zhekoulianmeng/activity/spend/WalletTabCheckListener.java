/*
 * Switches the two wallet fragments when a tab is checked. tab_actual shows the cash fragment and
 * hides the virtual one, and any other id does the reverse. After each commit, one fragment is
 * shown and the other is hidden.
 */
package com.beltevio.zhekoulianmeng.activity.spend;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.beltevio.zhekoulianmeng.R;

class WalletTabCheckListener implements OnCheckedChangeListener {

	final MyWalletActivity walletActivity;
	
	WalletTabCheckListener(MyWalletActivity _walletActivity) {
		super();
		walletActivity = _walletActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(R.id.tab_actual == checkedId) {
			walletActivity.fragmentManager.beginTransaction().show(walletActivity.actualFragment).hide(walletActivity.virtualFragment).commit();
		} else {
			walletActivity.fragmentManager.beginTransaction().hide(walletActivity.actualFragment).show(walletActivity.virtualFragment).commit();
		}
	}
}
