package com.beltevio.zhekoulianmeng.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beltevio.zhekoulianmeng.activity.wallet.StoreWalletActivity;
import com.beltevio.zhekoulianmeng.dto.WalletDto;

/**
 * Opens the tapped wallet's store page with the "wallet" extra StoreWalletActivity reads.
 */
class WalletItemClickListener implements AdapterView.OnItemClickListener {
	final WalletFragment fragment;

	WalletItemClickListener(WalletFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The error header carries no wallet and is ignored.
		WalletDto wallet = (WalletDto) parent.getItemAtPosition(position);
		// This depends on the adapter returning a WalletDto from getItem. Any other object fails
		// the cast above.
		if (wallet != null) {
			Intent intent = new Intent(fragment.getActivity(), StoreWalletActivity.class);
			// The key must match what StoreWalletActivity reads. WalletDto is Serializable, so it
			// goes in whole.
			intent.putExtra("wallet", wallet);
			fragment.startActivity(intent);
		}
	}
}
