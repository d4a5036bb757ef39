// Stand-in for Umeng's FeedbackAgent: the feedback service cannot be had, so it says so in a short toast.
package com.umeng.fb;

import android.content.Context;
import android.widget.Toast;

public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		// Opens no screen, where the real agent starts its feedback activity.
		Toast.makeText(context, "意见反馈服务暂不可用", Toast.LENGTH_SHORT).show();
	}
}
