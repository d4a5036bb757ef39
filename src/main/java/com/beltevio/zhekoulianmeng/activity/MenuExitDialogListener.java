/*
 * Dialog button handler that finishes MenuActivity whichever button was pressed, since it looks at
 * neither the dialog nor the button index.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.DialogInterface;

class MenuExitDialogListener implements DialogInterface.OnClickListener {

	final MenuActivity activity;

	MenuExitDialogListener(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
