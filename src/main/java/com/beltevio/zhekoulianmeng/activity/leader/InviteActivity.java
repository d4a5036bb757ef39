/*
 * Invite screen built around the user's invite code, formed as "zklm" followed by the user id.
 * onCreate puts the code into the invite text from a string resource and styles it. The share
 * button sends the same text, with the logo and download link, through the base class share
 * method. The copy button puts the shown text plus the download link on the clipboard, and the
 * action-bar button opens the invite rules.
 */
package com.beltevio.zhekoulianmeng.activity.leader;

import android.content.ClipboardManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.util.AppConstants;
import com.beltevio.zhekoulianmeng.util.ToastUtils;
import com.umeng.socialize.media.UMImage;

/**
 * 邀请好友
 * 
 */
@ContentView(R.layout.activity_leader_invite)
public class InviteActivity extends BaseActivity {

	@ViewInject(R.id.invite_code)
	private TextView codeText;

	@OnClick(R.id.invite_share_btn)
	private void shareBtnPress(View view) {
		// share
		String content = getString(R.string.zklm_share_invite_content);
		String inviteCode = "zklm" + getUser().getUserId();
		// The resource text holds the placeholder XXXXXX where the code goes; for example, user id
		// 42 gives zklm42.
		content = content.replace("XXXXXX", inviteCode);
		UMImage image = new UMImage(this, BitmapFactory.decodeResource(
				getResources(), R.drawable.logo_red));
		String title = "折扣联盟发红包啦！";
		share(title, content, AppConstants.downloadUrl, image);
	}

	@OnClick(R.id.invite_copy_btn)
	private void copyBtnPress(View view) {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// The copied text is the invite text as plain characters, followed directly by the
		// download link with no separator.
		String clipText = codeText.getText().toString() + AppConstants.downloadUrl;
		clipboard.setText(clipText);
		ToastUtils.showToast(InviteActivity.this, "已复制到剪切版");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("邀请好友");
		String content = getString(R.string.zklm_share_invite_content);
		String inviteCode = "zklm" + getUser().getUserId();
		content = content.replace("XXXXXX", inviteCode);
	
		SpannableStringBuilder builder = new SpannableStringBuilder(content);
		ForegroundColorSpan redColor = new ForegroundColorSpan(Color.parseColor("#eb413d"));
		int start = content.indexOf("66盟元");
		// The span covers the four characters of the first 66盟元 in the text.
		builder.setSpan(redColor, start, start + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		UnderlineSpan underlineSpan = new UnderlineSpan();
		String code = "zklm" + getUser().getUserId();
		// The code was just written into content, so indexOf finds it. The span length follows the
		// code, for example 6 characters for zklm42.
		start = content.indexOf(code);
		builder.setSpan(underlineSpan, start, start + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(Color.RED), start, start + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		codeText.setText(builder);

		Button rightBtn = getActionButton();
		rightBtn.setText("邀请细则");
		rightBtn.setTextColor(Color.WHITE);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setOnClickListener(new InviteButtonListener(this));
	}

}
