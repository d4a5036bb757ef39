/*
 * Receives the result of an update check started from the settings screen and maps the status code
 * to a response. 0 opens UmengUpdateAgent's update dialog, 1 reports that there is no update, 2
 * reports that updates only run over wifi, 3 reports a timeout, and any other code does nothing.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class SettingUpdateListener implements UmengUpdateListener {
	final SettingActivity activity;
	
	SettingUpdateListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
        case 0: // has update
        	// Only this branch uses updateInfo, which the dialog needs to describe the new
        	// version.
        	UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
            break;
        case 1: // has no update
            Toast.makeText(activity, "没有更新", Toast.LENGTH_SHORT)
                    .show();
            break;
        case 2: // none wifi
            Toast.makeText(activity, "没有wifi连接， "
                    + "只在wifi下更新", Toast.LENGTH_SHORT)
                    .show();
            break;
        case 3: // time out
            Toast.makeText(activity, "检查更新超时", Toast.LENGTH_SHORT)
                    .show();
            break;
        default:
            break;
        }
    }
}
