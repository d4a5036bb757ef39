/*
 * Builds the home screen: ViewUtils.inject fills listView and scrollView from fragment_main by
 * their @ViewInject ids, then the list gets a MainItemClickListener and the
 * PullToRefreshScrollView a MainRefreshListener. refresh runs once while the view is built and
 * again on each pull.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;

import java.util.ArrayList;

public class MainFragment extends BaseFragment {
	@ViewInject(R.id.recommendListview)
	private ListView listView;
	
	@ViewInject(R.id.swipe_container)
	PullToRefreshScrollView scrollView;
	
	private ArrayList<View> views = new ArrayList<View>(); 
	private int index = 0;
	private boolean autoLoad = true;

	public MainFragment(Context ctx) {
		super(ctx);
	}

	public MainFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_main, null);
		// Must run before the listView and scrollView calls below, since until injection those
		// fields are null and the calls would throw NullPointerException.
		ViewUtils.inject(this, v);
		
		listView.setOnItemClickListener(new MainItemClickListener(this));
		
		refresh();
		
		scrollView.setOnRefreshListener(new MainRefreshListener(this));
		
		return v;
	}
	
	/**
	 * final, so no subclass can replace the body that MainRefreshListener and onCreateView both
	 * call.
	 */
	final void refresh(){
		
	}

	public static MainFragment newInstance(Context ctx) {
		return new MainFragment(ctx);
	}
}
