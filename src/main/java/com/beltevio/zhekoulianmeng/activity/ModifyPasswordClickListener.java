/*
 * On click removes the given view from its FrameLayout and then opens ModifyNamePwdActivity; the
 * removal comes first, so the view is already gone when the user returns.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.beltevio.zhekoulianmeng.activity.user.ModifyNamePwdActivity;

class ModifyPasswordClickListener implements View.OnClickListener {

	final MainTabActivity activity;
	private final FrameLayout layout;
	private final View view;
	
	ModifyPasswordClickListener(MainTabActivity activity, FrameLayout layout, View view) {
		this.activity = activity;
		this.layout = layout;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		layout.removeView(view);
		activity.startActivity(new Intent(activity, ModifyNamePwdActivity.class));
	}

}
