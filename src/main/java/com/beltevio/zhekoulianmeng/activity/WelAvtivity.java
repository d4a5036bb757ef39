/*
 * Welcome screen that checks whether it runs in the app's main process and, two seconds after
 * creation, runs WelcomeJumpTask on the main thread.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.beltevio.zhekoulianmeng.R;

import java.util.List;

/**
 *启动页
 */
@ContentView(R.layout.activity_welcome)
public class WelAvtivity extends BaseActivity {

	/**
	 *检查当前是否是主进程、
	 *然后等待两秒钟在开始页面的跳转
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		isMainProcess();
		Handler handler = new Handler();
		// A Handler created here is bound to the main looper, so the task runs on the UI thread
		// after 2000 ms.
		handler.postDelayed(new WelcomeJumpTask(this), 2000);
	}

	/**
	 * 搜索进程，查找当前的主进程是否在运行的进程中
	 */
	private boolean isMainProcess() {
		// A process counts as main only when its pid is this process and its name equals the
		// package name; secondary processes carry a suffix such as package:remote, so they give
		// false.
		boolean flag = false;
		// 查找当前的应用程序进程
		ActivityManager activityManager = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
				.getRunningAppProcesses();
		String mainName = getPackageName();
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
			if (runningAppProcess.pid == myPid
					&& mainName.equals(runningAppProcess.processName)) {
				flag = true;
				break;
			}
		}
		return flag;
	}
}
