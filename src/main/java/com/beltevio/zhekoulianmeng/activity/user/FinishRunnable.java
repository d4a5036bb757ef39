/*
 * Wraps finish of a MyNewMessageActivity in a Runnable, so it can be posted or run later.
 */
package com.beltevio.zhekoulianmeng.activity.user;

/** 关闭支付信息页面 */
class FinishRunnable implements Runnable {
	final MyNewMessageActivity activity;

	FinishRunnable(MyNewMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
