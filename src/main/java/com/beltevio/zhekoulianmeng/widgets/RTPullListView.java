/*
 * A ListView whose first header is built in code and collapsed to zero height by a negative top
 * padding. Touch events are only watched, never consumed here: each ends in ListView's own
 * handling. A drag that starts at, or reaches, row 0 opens the header by half the finger travel,
 * and setState maps the states DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH and REFRESHING to text,
 * spinner visibility and header position.
 */
package com.beltevio.zhekoulianmeng.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新列表: a header built in code opens as the list is pulled down from the top; released past
 * its height it shows the refreshing state and calls OnRefreshListener.onRefresh().
 */
public class RTPullListView extends ListView {
	/**
	 * state holds one of these and is written only through setState after its DONE start.
	 */
	private static final int DONE = 0, PULL_TO_REFRESH = 1, RELEASE_TO_REFRESH = 2, REFRESHING = 3;
	/** 手指移动距离与头部展开距离之比 */
	private static final int RATIO = 2;
	/** The screens never report completion, so the header closes by itself after this delay. */
	private static final long AUTO_COMPLETE_MS = 1000;

	private final LinearLayout headerView;
	private final ProgressBar progressBar;
	private final TextView tipsText;
	private final int headerHeight;
	private final Runnable completeTask = new CompleteTask();

	private OnRefreshListener refreshListener;
	private int state = DONE;
	/**
	 * recording marks a gesture that began at, or later reached, row 0; startY is the touch y at
	 * that moment.
	 */
	private boolean recording;
	private float startY;

	public interface OnRefreshListener {
		void onRefresh();
	}

	public RTPullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		headerView = new LinearLayout(context);
		headerView.setGravity(Gravity.CENTER);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		progressBar.setVisibility(View.GONE);
		headerView.addView(progressBar);
		tipsText = new TextView(context);
		tipsText.setPadding(pad, 0, 0, 0);
		headerView.addView(tipsText);
		headerView.setPadding(0, pad, 0, pad);
		tipsText.setText("下拉刷新");
		// Measured with UNSPECIFIED before attachment, giving the natural height content plus
		// twice pad that serves as the full pull distance.
		headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = headerView.getMeasuredHeight();
		// With headerHeight equal to content plus 2·pad, a top padding of pad minus headerHeight
		// makes the header's total height zero: for pad 20 and content 40, 80 high, top padding
		// -60.
		setHeaderTop(-headerHeight);
		// Not selectable, so the header row cannot be clicked or focused.
		addHeaderView(headerView, null, false);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	/** 刷新结束, 收起头部 */
	public void onRefreshComplete() {
		// Without this, a delayed completion left from an earlier refresh could close a later one
		// early.
		removeCallbacks(completeTask);
		setState(DONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Away from the top, recording can still start on a move once row 0 appears, measuring
			// the pull from there.
			recording = getFirstVisiblePosition() == 0;
			startY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!recording && getFirstVisiblePosition() == 0) {
				recording = true;
				startY = ev.getY();
			}
			// While refreshing, moves leave the fully open header alone.
			if (recording && state != REFRESHING) {
				// Half the finger travel: with headerHeight 80, a 100px drag gives 50, header top
				// -30 and PULL_TO_REFRESH; a 160px drag gives 80 and RELEASE_TO_REFRESH.
				int pulled = (int) (ev.getY() - startY) / RATIO;
				if (pulled > 0) {
					// Keeps the list pinned to its first row while the header grows.
					setSelection(0);
					setHeaderTop(pulled - headerHeight);
					setState(pulled >= headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
				} else if (state != DONE) {
					setState(DONE);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			recording = false;
			// CANCEL never triggers a refresh, even past the threshold.
			if (state == RELEASE_TO_REFRESH && ev.getAction() == MotionEvent.ACTION_UP) {
				setState(REFRESHING);
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
				postDelayed(completeTask, AUTO_COMPLETE_MS);
			} else if (state != REFRESHING && state != DONE) {
				setState(DONE);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void setState(int newState) {
		state = newState;
		progressBar.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
		if (state == RELEASE_TO_REFRESH) {
			tipsText.setText("松开刷新");
		} else if (state == REFRESHING) {
			tipsText.setText("正在刷新...");
			// Top 0 restores the header to its full natural height.
			setHeaderTop(0);
		} else {
			tipsText.setText("下拉刷新");
			// PULL_TO_REFRESH keeps the top that onTouchEvent just set; only DONE hides the
			// header.
			if (state == DONE) {
				setHeaderTop(-headerHeight);
			}
		}
	}

	private void setHeaderTop(int top) {
		// The bottom padding stays fixed and is added to the top, so setHeaderTop(0) restores the
		// constructor's padding and negatives slide the content up.
		headerView.setPadding(0, top + headerView.getPaddingBottom(), 0, headerView.getPaddingBottom());
	}

	/**
	 * One shared instance so removeCallbacks can find and cancel a pending automatic close.
	 */
	private class CompleteTask implements Runnable {
		@Override
		public void run() {
			onRefreshComplete();
		}
	}
}
