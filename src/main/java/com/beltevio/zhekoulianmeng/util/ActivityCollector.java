/*
 * Process-wide singleton holding strong references to added activities; finishAll finishes each
 * one not already finishing, then empties the list so a later flow starts fresh.
 */
package com.beltevio.zhekoulianmeng.util;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

/** 收集验证手机→设置密码流程中的界面，完成后一起关闭 */
public class ActivityCollector {

	private static final ActivityCollector instance = new ActivityCollector();

	private final List<Activity> activities = new ArrayList<Activity>();

	private ActivityCollector() {
	}

	public static ActivityCollector getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/** 关闭收集到的所有界面 */
	public void finishAll() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
