package com.beltevio.zhekoulianmeng.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表头部的提示视图: hidden (zero height), or a centred "no data" message for the list's kind.
 */
public class LoadErrorView extends LinearLayout {
	/** 全部隐藏 */
	public static final int GONEALL_TAG = 0;
	/** 没有关注的商家 */
	public static final int NOATTENTIONLAYOUT_TAG = 1;
	/** 没有积分/钱包记录 */
	public static final int NOSCORELAYOUT_TAG = 2;
	/** 没有消费记录 */
	public static final int NOSPENDLAYOUT_TAG = 3;

	private final TextView messageText;

	public LoadErrorView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		// 40dp in pixels, used above and below the message.
		int pad = (int) (40 * getResources().getDisplayMetrics().density);
		messageText = new TextView(context);
		messageText.setPadding(0, pad, 0, pad);
		messageText.setTextColor(Color.GRAY);
		messageText.setGravity(Gravity.CENTER);
		addView(messageText);
		// Starts with the message hidden.
		setViewState(GONEALL_TAG);
	}

	public void setViewState(int state) {
		// A list header keeps its row even when GONE, so only the content is hidden.
		messageText.setVisibility(state == GONEALL_TAG ? View.GONE : View.VISIBLE);
		// Any other state value only makes the text visible and keeps the previous message.
		if (state == NOATTENTIONLAYOUT_TAG) {
			messageText.setText("您还没有关注任何商家");
		} else if (state == NOSCORELAYOUT_TAG) {
			messageText.setText("暂无记录");
		} else if (state == NOSPENDLAYOUT_TAG) {
			messageText.setText("暂无消费记录");
		}
	}
}
