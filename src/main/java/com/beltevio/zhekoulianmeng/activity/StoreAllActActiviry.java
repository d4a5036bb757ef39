/*
 * Lists every activity of a store. The StoreDto from the intent's "store" extra supplies the
 * activity array, StoreAllActAdapter displays it, and item clicks go to
 * StoreAllActItemClickListener.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.dto.StoreDto;

@ContentView(R.layout.activity_store_all_act)
public class StoreAllActActiviry extends BaseActivity {

	@ViewInject(R.id.all_act_listview)
	private ListView listView;

	StoreDto store;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("产品列表");
		// The "store" extra must be present, or the next call on store throws.
		store = (StoreDto) getIntent().getSerializableExtra("store");
		StoreAllActAdapter adapter = new StoreAllActAdapter(this);
		adapter.replaceData(store.getActArray());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new StoreAllActItemClickListener(this));
	}
}
