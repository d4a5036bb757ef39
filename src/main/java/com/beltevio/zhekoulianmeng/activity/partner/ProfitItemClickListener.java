/*
 * Opens PartnerProfitDetailActivity whenever a row is tapped; position and id are ignored, so
 * every row leads to the same screen and the intent carries no extras.
 */
package com.beltevio.zhekoulianmeng.activity.partner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ProfitItemClickListener implements AdapterView.OnItemClickListener {
	final PartnerProfitActivity activity;

	ProfitItemClickListener(PartnerProfitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.startActivity(new Intent(activity,
				PartnerProfitDetailActivity.class));
	}
}
