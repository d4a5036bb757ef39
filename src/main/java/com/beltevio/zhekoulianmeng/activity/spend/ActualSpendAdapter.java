/*
 * Backs the cash wallet list with an in-memory list of SpendDto records. The account callback
 * fills it through replaceItems or appendItems, and getView shows each record's cash, type and
 * shortened time in a recycled row.
 */
package com.beltevio.zhekoulianmeng.activity.spend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.SpendDto;

import java.util.ArrayList;
import java.util.List;

class ActualSpendAdapter extends BaseAdapter {

	List<SpendDto> items = new ArrayList<SpendDto>();

	final MyWalletActualActivity actualActivity;
	
	public ActualSpendAdapter(MyWalletActualActivity _actualActivity) {
		super();
		actualActivity = _actualActivity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		if (arg1 == null) {
			arg1 = LayoutInflater.from(actualActivity.getActivity()).inflate(R.layout.wallet_content_item, null);
			// The holder is stored as the row's tag and fetched back whenever the row is reused.
			arg1.setTag(new ActualItemHolder(actualActivity, arg1));
		}
		SpendDto dto = items.get(arg0);
		ActualItemHolder tag = (ActualItemHolder) arg1.getTag();
		tag.cashText.setText(dto.getCash());
		tag.typeText.setText(dto.getType());
		int timeLength  = dto.getTime().length();
		// Drops the last three characters of the time string, so a 19-character value shows its
		// first 16; a value shorter than three characters makes subSequence throw.
		tag.timeText.setText(dto.getTime().subSequence(0, timeLength-3));
		return arg1;
	}

	public boolean appendItems(List<SpendDto> _items) {
		if (_items != null && _items.size() != 0) {
			items.addAll(_items);
			notifyDataSetChanged();
			return true;
		} else {
			return false;
		}
	}

	public boolean replaceItems(List<SpendDto> _items) {
		// Null or empty input leaves the current rows in place and does not notify the list.
		if (_items != null && _items.size() != 0) {
			items.clear();
			items.addAll(_items);
			notifyDataSetChanged();
		}
		return false;
	}
}
