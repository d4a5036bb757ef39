/*
 * Opens StorePictureActivity with the picture list given at construction, passed as the "pic"
 * string-list extra.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class PictureOpenListener implements View.OnClickListener {
	final RobDetailActivity activity;
	private final List pictures;
	
	PictureOpenListener(RobDetailActivity activity, List pictures) {
		this.activity = activity;
		this.pictures = pictures;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, StorePictureActivity.class);
		// The cast requires the constructor's list to be an ArrayList of strings; any other List
		// type throws ClassCastException on click.
		intent.putStringArrayListExtra("pic", (ArrayList) pictures);
		activity.startActivity(intent);
	}
}
