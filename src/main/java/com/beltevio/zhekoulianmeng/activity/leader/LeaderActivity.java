/*
 * Leader details screen. Each time it resumes, it reloads the user's scores and per-level member
 * counts through ApiClient.getLeader, and LeaderCallback writes them into the injected views and
 * into currentScore. The buttons open the score history, the cash exchange, the invite screen and
 * the FAQ. The exchange button hands currentScore to ExchangeActivity, so the limit there is the
 * score from the latest successful load.
 */
package com.beltevio.zhekoulianmeng.activity.leader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.activity.FAQActivity;
import com.beltevio.zhekoulianmeng.net.ApiClient;

/**
 * 荣誉盟主详情
 *
 */
@ContentView(R.layout.activity_leader_detail)
public class LeaderActivity extends BaseActivity {
	@ViewInject(R.id.leader_back_score)
	public TextView curScoreText;
	@ViewInject(R.id.leader_my_score)
	TextView myScoreText;
	@ViewInject(R.id.leader_vip1_num)
	TextView vip1NumText;
	@ViewInject(R.id.leader_vip1_score)
	TextView vip1ScoreText;
	@ViewInject(R.id.leader_vip2_num)
	TextView vip2NumText;
	@ViewInject(R.id.leader_vip2_score)
	TextView vip2ScoreText;

	@ViewInject(R.id.leader_vip3_num)
	TextView vip3NumText;
	@ViewInject(R.id.leader_vip3_score)
	TextView vip3ScoreText;

	@ViewInject(R.id.leader_vip4_num)
	TextView vip4NumText;
	@ViewInject(R.id.leader_vip4_score)
	TextView vip4ScoreText;
	@ViewInject(R.id.leader_money)
	TextView cashText;

	/**
	 * Holds 0 until LeaderCallback stores the loaded current score.
	 */
	int currentScore;

	@OnClick(R.id.leader_score_question_btn)
	private void scoreBtnPress(View view) {
		startActivity(new Intent(LeaderActivity.this, ScoreNotificationActivity.class));
	}

	@OnClick(R.id.leader_to_exchange_btn)
	private void exchangeBtnPress(View view) {
		Intent intent = new Intent(LeaderActivity.this, ExchangeActivity.class);
		intent.putExtra("curUserScore", currentScore);
		startActivity(intent);
	}
	
	@OnClick(R.id.leader_invite_btn)
	private void inviteBtnPress(View view){
		startActivity(new Intent(LeaderActivity.this, InviteActivity.class));
	}
	
	@OnClick(R.id.leader_faq_btn)
	private void faqBtnPress(View view){
		Intent intent = new Intent(LeaderActivity.this,FAQActivity.class);
		// The "Activity" extra tells FAQActivity which screen opened it.
		intent.putExtra("Activity", "LeaderActivity");
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("我是盟主");
		hideRightButton();
		
	}

	@Override
	protected void onResume() {
		// Loading in onResume rather than in onCreate means that returning from ExchangeActivity
		// fetches the score again.
		super.onResume();
		loadScore();
	}

	void loadScore() {
		// LeaderCallback dismisses this dialog on both the result path and the error path.
		getProgressDialog().show();
		ApiClient.getLeader(String.valueOf(getUser().getUserId()), new LeaderCallback(this));
	}
}
