/*
 * List adapter for the activity rows on the rob detail screen, showing at most three. Each row is
 * inflated once, and its views are cached in a RobDetailActViewHolder stored as the view's tag.
 * The row is then filled from an ActDto: yuan-prefixed prices, a struck-through old price, an
 * optional "可抵用" tag, and a logo loaded by the activity's BitmapUtils.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.ActDto;
import com.beltevio.zhekoulianmeng.util.BitmapConfigUtils;

import java.util.List;

class RobDetailActAdapter extends BaseAdapter {
	final RobDetailActivity activity;
	/**
	 * Holder for the row being bound; it is reassigned on every getView call, so it only refers to
	 * the latest row.
	 */
	RobDetailActViewHolder holder;
	List<ActDto> dtos;
	
	public RobDetailActAdapter(RobDetailActivity activity, List dtos) {
		this.activity = activity;
		this.dtos = dtos;
	}
	
	@Override
	public int getCount() {
		if (dtos == null) {
			return 0;
		}
		// Caps the rows at three, e.g. five dtos show three rows and two dtos show two; a null
		// list shows none.
		return Math.min(dtos.size(), 3);
	}

	@Override
	public Object getItem(int position) {
		return dtos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.activity_store_detail_list_item, null);
			holder = new RobDetailActViewHolder(activity, convertView);
			convertView.setTag(holder);
		} else {
			holder = (RobDetailActViewHolder) convertView.getTag();
		}
		ActDto dto = dtos.get(position);
		holder.titleView.setText(dto.getActTitle());
		holder.tipView.setText(dto.getActTip());
		// Unlike the other activity adapters, this one puts a "￥" prefix on both prices.
		holder.priceView.setText("￥" + dto.getPrice());
		holder.oldPriceView.setText("￥" + dto.getOldPrice());
		// The tag is hidden when idealMoney is null, "0" or the literal text "null", and shown for
		// any other value.
		if (dto.getIdealMoney() == null || "0".equals(dto.getIdealMoney()) || "null".equals(dto.getIdealMoney())) {
			holder.idealTagView.setVisibility(View.GONE);//不可用“折”活动
		} else {
			holder.idealTagView.setVisibility(View.VISIBLE);
			holder.idealTagView.setText("可抵用");
		}
		holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
		// The logo path from the dto is appended to a fixed server prefix to form the image URL.
		String url = "http://203.0.113.10/" + dto.getActLogo();
		activity.getBitmapUtils().display(
				holder.imageView, 
				url, 
				BitmapConfigUtils.createBitmapDisplayConfig(activity));
		return convertView;
	}
}
