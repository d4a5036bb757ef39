/*
 * Reacts to download-manager broadcasts for the owning activity. When a download completes, it
 * shows a "完成下载" toast and launches the system package installer on a fixed APK path under
 * external storage. When the download notification is clicked, it only shows a toast.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.beltevio.zhekoulianmeng.util.StorageUtils;

import java.io.File;

class AppDownloadReceiver extends BroadcastReceiver {
	final BaseActivity activity;
	
	AppDownloadReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
			Toast.makeText(context, "完成下载", Toast.LENGTH_SHORT).show();
			Intent dintent= new Intent();     
			// The installer opens whatever file sits at this path, built from
			// StorageUtils.externalStoragePath; it is not taken from the finished download, so the
			// download has to be saved at exactly this location.
			File apkfileFile = new File(StorageUtils.externalStoragePath + File.separator + "zklm" + 
					File.separator + "zklm_buiness.apk");
			// NEW_TASK is needed because the receiver's Context is not an Activity, and starting
			// an activity from it needs its own task.
			dintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			dintent.setAction(Intent.ACTION_VIEW);
			dintent.setDataAndType(Uri.fromFile(apkfileFile),"application/vnd.android.package-archive");
			context.startActivity(dintent);

		}
		if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
			Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
		}
	}

}
