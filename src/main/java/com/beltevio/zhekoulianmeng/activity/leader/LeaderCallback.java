/*
 * Handles the leader data response for LeaderActivity, dismissing the progress dialog first in
 * both paths. A code of 1 fills the score, member-count and level-score views and copies the
 * current score into the activity. Any other code, or a network error, shows a dialog whose retry
 * button calls loadScore again and whose later button just closes it.
 */
package com.beltevio.zhekoulianmeng.activity.leader;

import android.app.AlertDialog;

import com.lidroid.xutils.exception.HttpException;
import com.beltevio.zhekoulianmeng.dto.LeaderDto;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.util.DateUtils;

class LeaderCallback extends ResultCallback<LeaderDto> {
	final LeaderActivity activity;

	LeaderCallback(LeaderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(LeaderDto t, int code, String message) {
		activity.getProgressDialog().dismiss();
		if (code == 1) {
			// Numbers are turned into text with + "" because setText with a bare int would be read
			// as a resource id.
			activity.curScoreText.setText(t.getCurScore() + "");
			activity.myScoreText.setText(t.getMyScore() + "");

			activity.vip1NumText.setText(t.getVip1Num() + "人");
			activity.vip2NumText.setText(t.getVip2Num() + "人");
			activity.vip3NumText.setText(t.getVip3Num() + "人");
			activity.vip4NumText.setText(t.getVip4Num() + "人");

			activity.vip1ScoreText.setText(t.getVip1Score() + "");
			activity.vip2ScoreText.setText(t.getVip2Score() + "");
			activity.vip3ScoreText.setText(t.getVip3Score() + "");
			activity.vip4ScoreText.setText(t.getVip4Score() + "");
			activity.cashText.setText(DateUtils.currentDateTime());
			// This value becomes the exchange limit that LeaderActivity passes to
			// ExchangeActivity.
			activity.currentScore = t.getCurScore();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("提示");
			builder.setMessage(message);
			builder.setPositiveButton("重试", new RetryLeaderListener(this));
			// A null listener on the negative button means it only closes the dialog.
			builder.setNegativeButton("稍后", null);
			AlertDialog dlg = builder.create();
			dlg.show();
		}
	}

	@Override
	public void onError(HttpException error, String msg) {
		// The progress dialog is closed before the retry dialog is shown.
		activity.getProgressDialog().dismiss();
		super.onError(error, msg);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		builder.setMessage("加载失败");
		builder.setPositiveButton("重试", new ReloadLeaderListener(this));
		builder.setNegativeButton("稍后", null);
		AlertDialog dlg = builder.create();
		dlg.show();
	}
}
