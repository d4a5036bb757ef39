/*
 * Shows the invite rules from a string resource, coloring the first 66盟元 in the text with the same
 * red #eb413d used on the invite screen.
 */
package com.beltevio.zhekoulianmeng.activity.leader;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;

/**
 * 邀请细则
 * 
 *
 */
@ContentView(R.layout.activity_leader_invite_intro)
public class InviteIntroductionActivity extends BaseActivity {
	@ViewInject(R.id.invite_intro_text)
	TextView contentText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("邀请细则");
		String content = getResources().getString(R.string.zklm_invite_intro_content);
		SpannableStringBuilder builder = new SpannableStringBuilder(content);
		ForegroundColorSpan redColor = new ForegroundColorSpan(Color.parseColor("#eb413d"));
		// start is the index of the first 66盟元, and the span ends four characters later, covering
		// exactly that text. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
		// the red span.
		int start = content.indexOf("66盟元");
		builder.setSpan(redColor, start, start + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		contentText.setText(builder);
	}

}
