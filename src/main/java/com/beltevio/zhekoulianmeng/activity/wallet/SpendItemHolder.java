/*
 * Finds every child view of a spend_record_item row once, at inflation, so SpendAdapter's getView
 * can rebind a recycled row without searching again. Fields are package-private for the adapter to
 * write directly, and the merchant and time each have three views that the adapter fills with the
 * same text.
 */
package com.beltevio.zhekoulianmeng.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;

/** 消费项Holder，用于加速消费记录列表加载 */
class SpendItemHolder {
    /** 商家名称 */
    TextView fromFirst;
    TextView fromSecond;
    TextView fromThird;

    /** 时间 */
    TextView timeFirst;
    TextView timeSecond;
    TextView timeThird;

    TextView titleText;

    TextView subtitleText;

    TextView noteText;

    /** 实付，理论，现金 */
    TextView moneyText;
    TextView idealMoneyText;
    TextView cashText;

    /** 现金使用布局，为了适当隐藏 */
    LinearLayout cashLayout;
    /** 实付布局，为了适当隐藏 */
    LinearLayout moneyLayout;
    /** 理论现金使用布局，同上述 */
    LinearLayout idealMoneyLayout;

    /** 外层Activity */
    final SpendActivity activity;

    /**
     * Each id must exist in the inflated row, since findViewById returns null for a missing one
     * and the adapter would then fail writing to that field.
     */
    public SpendItemHolder(SpendActivity activity, View convertView) {
        this.activity = activity;
        fromFirst = (TextView) convertView.findViewById(R.id.fromFirst);
        fromSecond = (TextView) convertView.findViewById(R.id.fromSecond);
        fromThird = (TextView) convertView.findViewById(R.id.fromThird);
        timeFirst = (TextView) convertView.findViewById(R.id.timeFirst);
        timeSecond = (TextView) convertView.findViewById(R.id.timeSecond);
        timeThird = (TextView) convertView.findViewById(R.id.timeThird);
        titleText = (TextView) convertView.findViewById(R.id.first_line_spend_detail);
        subtitleText = (TextView) convertView.findViewById(R.id.second_line_spend_detail);
        noteText = (TextView) convertView.findViewById(R.id.note_line_spend_detail);
        moneyText = (TextView) convertView.findViewById(R.id.shiFuMoney);
        idealMoneyText = (TextView) convertView.findViewById(R.id.idealUseMoney);
        cashText = (TextView) convertView.findViewById(R.id.cashUsed);
        // These three layouts are the rows the adapter hides when their amount is 0.00.
        cashLayout = (LinearLayout) convertView.findViewById(R.id.xueli_layout);
        moneyLayout = (LinearLayout) convertView.findViewById(R.id.shifu_layout);
        idealMoneyLayout = (LinearLayout) convertView.findViewById(R.id.useMoney_layout);
    }
}
