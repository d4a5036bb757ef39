/*
 * Backs the spend list with an in-memory list of SpendDto rows: SpendLoadCallback fills it through
 * replaceSpends on refresh and appendSpends on paging, and getView binds each row through a
 * SpendItemHolder kept in the row view's tag.
 */
package com.beltevio.zhekoulianmeng.activity.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.SpendDto;

import java.util.ArrayList;
import java.util.List;

/** 消费记录适配器 */
class SpendAdapter extends BaseAdapter {
    /** 消费记录列表 */
    List<SpendDto> spends = new ArrayList<>();

    /** 外层Activity */
    final SpendActivity activity;

    public SpendAdapter(SpendActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return spends.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row view and its holder are built only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.spend_record_item, null);
            convertView.setTag(new SpendItemHolder(activity, convertView));
        }
        // Amount, ideal and cash rows hide only when the text is exactly 0.00, so 0.0 still shows;
        // visibility is set both ways because recycled views keep their last state.
        SpendDto dto = spends.get(position);

        // The merchant and the time each fill three views; the time loses its last three
        // characters, e.g. 12:30:45 shows as 12:30, so a shorter time makes substring throw.
        SpendItemHolder holder = (SpendItemHolder) convertView.getTag();
        // 商家
        holder.fromFirst.setText(dto.getFrom());
        holder.fromSecond.setText(dto.getFrom());
        holder.fromThird.setText(dto.getFrom());
        // 用于除去时间最后的秒
        final int i = dto.getTime().length();
        // 时间
        holder.timeFirst.setText(dto.getTime().substring(0, i - 3));
        holder.timeSecond.setText(dto.getTime().substring(0, i - 3));
        holder.timeThird.setText(dto.getTime().substring(0, i - 3));
        // 实付
        holder.moneyText.setText(dto.getMoney());
        // 理论
        holder.idealMoneyText.setText(dto.getIdealMoney());
        // 现金
        holder.cashText.setText(dto.getCash());

        // 判断实付是否为0
        if (dto.getMoney().equals("0.00"))
            holder.moneyLayout.setVisibility(View.GONE);
        else
            holder.moneyLayout.setVisibility(View.VISIBLE);
        // 判断理论金额是否为0
        if (dto.getIdealMoney().equals("0.00"))
            holder.idealMoneyLayout.setVisibility(View.GONE);
        else
            holder.idealMoneyLayout.setVisibility(View.VISIBLE);
        // 判断现金使用是否为0
        if (dto.getCash().equals("0.00"))
            holder.cashLayout.setVisibility(View.GONE);
        else
            holder.cashLayout.setVisibility(View.VISIBLE);

        return convertView;
    }

    /**
     * Adds the page after the current rows and returns true; a null or empty page changes nothing
     * and returns false.
     */
    public boolean appendSpends(final List<SpendDto> spends) {
        if (spends != null && spends.size() != 0) {
            this.spends.addAll(spends);
            notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null or empty page leaves the old rows shown.
     */
    public boolean replaceSpends(final List<SpendDto> spends) {
        if (spends != null && spends.size() != 0) {
            this.spends.clear();
            this.spends.addAll(spends);
            notifyDataSetChanged();
        }
        return false;
    }
}
