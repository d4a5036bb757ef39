/*
 * Shows a pending payment passed as a PayMessage in the "newPayMessage" extra. Before the user
 * accepts or refuses it, the screen computes how much of the user's cash is paid and how much must
 * be borrowed. The checkbox state becomes the agreeCash flag sent with doTrade, and cancel calls
 * refuseTrade with the same message id. When shouldRefresh has become true, the next onResume
 * closes the screen through FinishRunnable after a short delay.
 */
package com.beltevio.zhekoulianmeng.activity.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;
import com.beltevio.zhekoulianmeng.dto.PayMessage;
import com.beltevio.zhekoulianmeng.net.ApiClient;

import java.text.DecimalFormat;

@ContentView(R.layout.activity_my_new_message)
public class MyNewMessageActivity extends BaseActivity {

	@ViewInject(R.id.businessName)
	private TextView businessNameText;

	@ViewInject(R.id.total)
	private TextView totalText;

	@ViewInject(R.id.type)
	private TextView typeText;

	@ViewInject(R.id.discount)
	private TextView discountText;

	@ViewInject(R.id.cash)
	private TextView cashText;

	@ViewInject(R.id.userCash)
	TextView payCashText;

	@ViewInject(R.id.borrowMoney)
	TextView borrowText;

	@ViewInject(R.id.agreeCash)
	private CheckBox agreeCheckBox;
	/**
	 * Reset to false in onCreate and read in onResume. It is package-visible, so other classes in
	 * this package can set it.
	 */
	boolean shouldRefresh;

	PayMessage payMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("最新消费信息");
		shouldRefresh = false;
		payMessage = (PayMessage) getIntent().getSerializableExtra(
				"newPayMessage");
		bindMessage(payMessage);
		agreeCheckBox.setOnCheckedChangeListener(new CashCheckedListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The 100 ms delay lets the resume finish before FinishRunnable runs.
		if (shouldRefresh) {
			Handler handler = new Handler();
			handler.postDelayed(new FinishRunnable(this), 100);
		}
	}

	void bindMessage(PayMessage msg) {
		businessNameText.setText(msg.getBusinessName());
		totalText.setText(msg.getTotal());
		typeText.setText(msg.getType());
		discountText.setText(msg.getDiscountmoney());
		// The amounts arrive as strings and are parsed as floats, so non-numeric text throws
		// NumberFormatException. The shown pay amount is the smaller of cash and userCash. For
		// cash 50 and userCash 30 it shows 30; for userCash 80 it shows 50.
		if (Float.parseFloat(msg.getUserCash())
				- Float.parseFloat(msg.getCash()) > 0) {
			cashText.setText(msg.getCash());
			payCashText.setText(msg.getCash());
		} else {
			cashText.setText(msg.getCash());
			payCashText.setText(msg.getUserCash());
		}
		// cash 50 and userCash 30 give 20.00 borrowed. userCash 80 gives -30, shown as "0". Equal
		// amounts give 0, which is not negative, so "0.00" is shown.
		float borrowMoney = Float.parseFloat(msg.getCash())
				- Float.parseFloat(msg.getUserCash());
		DecimalFormat df = new DecimalFormat("0.00");
		String borrowMoneyStr = df.format(borrowMoney);
		if (borrowMoney < 0) {
			borrowText.setText("0");
		} else {
			borrowText.setText(borrowMoneyStr);
		}

		// discountmoney 10 with currentdiscountmoney 4 gives 6.0. The float is concatenated
		// directly, so the message reads "6.0" with no two-decimal formatting.
		float discountShortfall = Float.parseFloat(msg.getDiscountmoney())
				- Float.parseFloat(msg.getCurrentdiscountmoney());
		if (discountShortfall > 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("盟元余额不足");
			builder.setMessage("支付盟元" + msg.getCurrentdiscountmoney()
					+ "元，需借贷" + discountShortfall + "元，借贷部分可在支付后使用积分1分=1元还贷");
			builder.setPositiveButton("确定", null);
			Dialog dialog = builder.create();
			// Touching outside the dialog does not close it, so the user has to use its button.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

	@OnClick(R.id.submitPay)
	private void submitPayBtnPress(View v) {
		// The checkbox is sent as 1 when checked and 0 otherwise.
		int agreeCash = agreeCheckBox.isChecked() ? 1 : 0;
		ApiClient.doTrade(payMessage.getId(), agreeCash,
				new PaymentCallback(this));
	}

	@OnClick(R.id.cancelPay)
	private void cancelPayBtnPress(View v) {
		ApiClient.refuseTrade(payMessage.getId(), new CancelPaymentCallback(
				this));
	}

}
