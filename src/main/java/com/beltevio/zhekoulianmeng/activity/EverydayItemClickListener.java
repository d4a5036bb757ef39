/*
 * Opens RobDetailActivity for a tapped daily-rob row, passing the rob bound by RobListAdapter and
 * its isRob flag as extras.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class EverydayItemClickListener implements AdapterView.OnItemClickListener {

	final EverydayActivity activity;

	EverydayItemClickListener(EverydayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		RobViewHolder holder = (RobViewHolder) view.getTag();
		// A row with a null tag or with no bound rob is ignored.
		if(holder != null && holder.rob != null) {
			Intent intent = new Intent(activity, RobDetailActivity.class);
			intent.putExtra("rob", holder.rob);
			intent.putExtra("isRob", holder.rob.isRob);
			activity.startActivity(intent);
		}
	}

}
