/*
 * Finishes the given activity once five minutes pass without a call to onActivity. Each onActivity
 * cancels the pending task and schedules a new one on a single daemon thread. When the task fires,
 * it posts finish to the UI thread. shutdown cancels the task and stops the executor, after which
 * scheduling throws RejectedExecutionException.
 */
package com.beltevio.qrcode.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 无操作超时: finishes the activity 5 minutes after it was created or last reported activity.
 */
public final class InactivityTimer {
	private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

	/**
	 * A daemon thread, so a pending timer does not keep the JVM alive.
	 */
	private final ScheduledExecutorService executor =
			Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
	private final Activity activity;
	private ScheduledFuture<?> future;

	public InactivityTimer(Activity activity) {
		this.activity = activity;
		onActivity();
	}

	/** 重新计时 */
	public void onActivity() {
		cancel();
		future = executor.schedule(new FinishTask(activity), INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
	}

	public void shutdown() {
		cancel();
		executor.shutdown();
	}

	private void cancel() {
		if (future != null) {
			// true interrupts the task if it is already running.
			future.cancel(true);
			future = null;
		}
	}

	private static final class FinishTask implements Runnable {
		private final Activity activity;

		FinishTask(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// run executes on the timer thread, so finish is posted to the UI thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.finish();
				}
			});
		}
	}

	private static final class DaemonThreadFactory implements ThreadFactory {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable);
			thread.setDaemon(true);
			return thread;
		}
	}
}
