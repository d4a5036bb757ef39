/*
 * Opens PartnerManageStoreActivity for any tapped store row; position and id are not passed on, so
 * the new screen is not told which row was chosen.
 */
package com.beltevio.zhekoulianmeng.activity.partner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyStoreItemClickListener implements AdapterView.OnItemClickListener {
	final PartnerMyStoreActivity activity;

	MyStoreItemClickListener(PartnerMyStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.startActivity(new Intent(activity,
				PartnerManageStoreActivity.class));
	}
}
