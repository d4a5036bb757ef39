/*
 * Backs the full list of a store's activities. It keeps its own list, which replaceData swaps in
 * wholesale. getView binds each ActDto into a recycled row: raw price strings, a struck-through
 * old price, an optional "可抵用" tag, and a logo fetched through the activity's BitmapUtils.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.ActDto;
import com.beltevio.zhekoulianmeng.util.BitmapConfigUtils;

import java.util.ArrayList;
import java.util.List;

class StoreAllActAdapter extends BaseAdapter {
	final StoreAllActActiviry activity;
	StoreAllActViewHolder holder;
	/**
	 * Owned list created in the constructor and never null; its contents change only through
	 * replaceData.
	 */
	private List<ActDto> dtos;
	
	public StoreAllActAdapter(StoreAllActActiviry activity) {
		this.activity = activity;
		dtos = new ArrayList<ActDto>();
	}
	
	@Override
	public int getCount() {
		// No row cap here, unlike the store detail adapters, which show at most three.
		return dtos.size();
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
			holder = new StoreAllActViewHolder(activity, convertView);
			convertView.setTag(holder);
		} else {
			holder = (StoreAllActViewHolder) convertView.getTag();
		}
		ActDto dto = dtos.get(position);
		
		holder.titleView.setText(dto.getActTitle());
		holder.tipView.setText(dto.getActTip());
		// Prices are shown exactly as the dto returns them, with no currency prefix.
		holder.priceView.setText(dto.getPrice());
		holder.oldPriceView.setText(dto.getOldPrice());
		holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
		// The tag is hidden for a null idealMoney, "0" or the text "null", and shown with "可抵用"
		// otherwise.
		if (dto.getIdealMoney() == null || "0".equals(dto.getIdealMoney()) || "null".equals(dto.getIdealMoney())) {
			holder.idealTagView.setVisibility(View.GONE);//不可用“折”活动
		} else {
			holder.idealTagView.setVisibility(View.VISIBLE);
			holder.idealTagView.setText("可抵用");
		}
		// Configures default_bg as the load-failure image on the activity's shared BitmapUtils
		// before each display call; it is set once from a decoded bitmap and again by resource id.
		Bitmap img = BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_bg);
		activity.getBitmapUtils().configDefaultLoadFailedImage(img);
		// The image URL is the dto's logo path appended to a fixed server prefix.
		String url = "http://203.0.113.10/" + dto.getActLogo();
		activity.getBitmapUtils().configDefaultLoadFailedImage(R.drawable.default_bg);
		activity.getBitmapUtils().display(
				holder.imageView, 
				url, 
				BitmapConfigUtils.createBitmapDisplayConfig(activity));
		
		return convertView;
	}
	
	public boolean replaceData(List<ActDto> datas) {
		// Null or empty input returns false and keeps the current rows, so an empty result never
		// clears the list. Otherwise the rows are replaced and the list is notified to redraw.
		if (datas == null || datas.size() == 0) {
			return false;
		}
		dtos.clear();
		dtos.addAll(datas);
		notifyDataSetChanged();
		return true;
	}
}
