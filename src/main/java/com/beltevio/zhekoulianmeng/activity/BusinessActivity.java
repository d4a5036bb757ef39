/*
 * Lets a user download the merchant app through the system DownloadManager. A tap on the download
 * button queries the manager, and only the first returned row's status decides what happens. An
 * in-progress download only shows a toast. A finished or failed download, or no download at all,
 * deletes the old APK and enqueues a new request for a fixed URL. The new download's id is saved
 * in the default shared preferences.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.util.StorageUtils;

import java.io.File;

@ContentView(R.layout.activity_business)
public class BusinessActivity extends BaseActivity {

	private DownloadManager downloadManager;
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);

		showTitle("商户入住");
		downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@OnClick(R.id.downloadBtn)
	private void downloadBtnPress(View view) {
		startDownload(downloadManager);
	}

	private void startDownload(DownloadManager downloadManager) {

		// This query has no filter; if several rows come back, only the first one is inspected.
		Cursor cursor = downloadManager.query(new DownloadManager.Query());
		if (cursor.moveToFirst()) {
			// 已经下载过
			int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);

			int status = cursor.getInt(columnIndex);
			switch (status) {
			// Paused, pending and running all count as in progress, so no second request is
			// queued.
			case DownloadManager.STATUS_PAUSED:
			case DownloadManager.STATUS_PENDING:
			case DownloadManager.STATUS_RUNNING:
				Toast.makeText(this, "程序下载中，请耐心等待", Toast.LENGTH_SHORT).show();
				break;
			case DownloadManager.STATUS_FAILED:
			case DownloadManager.STATUS_SUCCESSFUL:
				// 删除原来存在的文件
				deleteOldApk();

				// From here the request matches the no-download branch below: same source,
				// destination, title and description.
				Uri uri = Uri.parse("https://www.partner-app.example/download/app.apk");
				DownloadManager.Request request = new DownloadManager.Request(
						uri);
				// Mobile data and Wi-Fi are both allowed, but roaming is not.
				request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
						| DownloadManager.Request.NETWORK_WIFI);
				request.setAllowedOverRoaming(false);
				request.setTitle("下载商家版ing");
				request.setDescription("惠享汇商家版---无论你是美食商家、房产大亨、婚嫁喜铺...只要您想推广商铺，那就快来入驻“惠享汇”吧！这是记录消费、管理店员、申请推广的最佳搭档！");
				// The file goes to zklm/zklm_buiness.apk under the public external storage root,
				// the same path that deleteOldApk removes.
				request.setDestinationInExternalPublicDir("zklm","zklm_buiness.apk");
				request.setShowRunningNotification(true);
				request.setVisibleInDownloadsUi(true);
				long id = downloadManager.enqueue(request);
				// Stored under the key "id" with a synchronous commit; each new download
				// overwrites the previous id.
				preferences.edit().putLong("id", id).commit();
				break;
			// Any other status changes nothing apart from the log line.
			default:
				break;
			}
			Log.i("COLUMN_STATUS", status + "");
		} else {

			// With no row at all, the old file is still removed before the first request is
			// enqueued.
			deleteOldApk();

			// 从未下载过
			Uri uri = Uri.parse("https://www.partner-app.example/download/app.apk");
			DownloadManager.Request request = new DownloadManager.Request(uri);
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
					| DownloadManager.Request.NETWORK_WIFI);
			request.setAllowedOverRoaming(false);
			request.setTitle("下载商家版ing");
			request.setDescription("惠享汇商家版---无论你是美食商家、房产大亨、婚嫁喜铺...只要您想推广商铺，那就快来入驻“惠享汇”吧！这是记录消费、管理店员、申请推广的最佳搭档！");
			request.setDestinationInExternalPublicDir("zklm","zklm_buiness.apk");
			request.setShowRunningNotification(true);
			request.setVisibleInDownloadsUi(true);
			long id = downloadManager.enqueue(request);
			preferences.edit().putLong("id", id).commit();
		}
		cursor.close();
	}

	/**
	 * The path is built from StorageUtils.externalStoragePath and must match the public directory
	 * used by setDestinationInExternalPublicDir. A missing file is skipped, and the result of
	 * delete is ignored.
	 */
	private void deleteOldApk() {
		String path = StorageUtils.externalStoragePath
				+ File.separator + "zklm" + File.separator + "zklm_buiness.apk";
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}
}
