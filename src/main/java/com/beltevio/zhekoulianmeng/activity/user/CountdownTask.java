package com.beltevio.zhekoulianmeng.activity.user;

import android.os.Handler;

/**
 * Counts the send-code button down once a second and reschedules itself; at 0 the button is
 * enabled again with its old text.
 */
class CountdownTask implements Runnable {

	final CheckPhoneActivity activity;
	private final Handler handler;
	private final CharSequence buttonText;

	CountdownTask(CheckPhoneActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		// The label is read here, so the task must be built before the countdown changes the
		// button text.
		this.buttonText = activity.sendCodeButton.getText();
	}

	@Override
	public void run() {
		if (activity.remainingSeconds > 0) {
			activity.sendCodeButton.setEnabled(false);
			activity.sendCodeButton.setText(activity.remainingSeconds + "秒后重发");
			activity.remainingSeconds--;
			// For example, a 60 second countdown shows 60 down to 1, then re-enables the button.
			handler.postDelayed(this, 1000);
		} else {
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setText(buttonText);
			// Resetting here lets the next send count down from the start again.
			activity.remainingSeconds = activity.countdownSeconds;
		}
	}
}
