/*
 * Caches the three text views of a score row, looked up once from the inflated row, so
 * ScoreAdapter can refill them on each reuse without calling findViewById again.
 */
package com.beltevio.zhekoulianmeng.activity.leader;

import android.view.View;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;

//得分列表项视图持有类
class ScoreViewHolder {
	final ScoreNotificationActivity activity;
	TextView scoreText;
	TextView typeText;
	TextView timeText;

	public ScoreViewHolder(ScoreNotificationActivity activity, View base) {
		this.activity = activity;

		scoreText = (TextView) base.findViewById(R.id.item_notification_score_value);
		typeText = (TextView) base.findViewById(R.id.item_notification_score_type);
		timeText = (TextView) base.findViewById(R.id.item_notification_score_time);
	}
}
