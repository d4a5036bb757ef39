/*
 * Lets the user trade score for cash. onCreate reads the current score passed in the intent and
 * shows it. The exchange button checks the typed amount against that score before calling
 * ApiClient.doPoint with an ExchangeCallback, which closes the screen on success.
 */
package com.beltevio.zhekoulianmeng.activity.leader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.util.DateUtils;
import com.beltevio.zhekoulianmeng.util.ToastUtils;

/**
 * 兑换现金
 *
 */
@ContentView(R.layout.activity_leader_exchange)
public class ExchangeActivity extends BaseActivity {
	@ViewInject(R.id.leader_amount_input)
	private EditText amountInput;

	int userScore;
	@ViewInject(R.id.leader_user_score)
	private TextView userScoreText;
	@ViewInject(R.id.leader_max_exchange)
	TextView maxExchangeText;
	@ViewInject(R.id.leader_money)
	private TextView cashText;

	@OnClick(R.id.leader_exchange_btn)
	private void exchageBtnPress(View view) {
		try {
			
			long amount = Long.parseLong(amountInput.getText().toString());
			// Each unit of amount costs 200 score. An amount of 5 needs 1000, so it is refused
			// when userScore is below 1000.
			long score = amount * 200;
			// userScore is the current score passed in by LeaderActivity, and 0 if none was
			// passed. An amount below 1 is refused like one that is not a number.
			if (amount < 1 || score > this.userScore) {
				ToastUtils.showToast(ExchangeActivity.this, "超出最大兑换额");
			} else {
				// ExchangeCallback dismisses this progress dialog in both its result path and its
				// error path.
				getProgressDialog().show();
				ApiClient.doPoint(getUser().getUserId(),amount, score, new ExchangeCallback(this));
			}
		}catch(Exception ex){
			// Input that is not a whole number, such as an empty field, lands here and gets the
			// same message as an over-limit amount.
			ToastUtils.showToast(ExchangeActivity.this, "超出最大兑换额");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("兑换现金");
		Intent intent = getIntent();
		userScore = intent.getIntExtra("curUserScore", 0);
		userScoreText.setText(userScore+"");

		amountInput.addTextChangedListener(new AmountTextWatcher(this));
		cashText.setText(DateUtils.currentDateTime());
	}
}
