/*
 * Builds the followed-store list screen: it inflates fragment_attention, sends item taps to
 * AttentionItemClickListener and pull-to-refresh to AttentionRefreshListener, calls refresh once,
 * and then adds a LoadErrorView header to the list. Both listeners hold this fragment and call
 * back into it, and refresh is package-visible so AttentionRefreshListener can reach it.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.widgets.LoadErrorView;
import com.beltevio.zhekoulianmeng.widgets.RTPullListView;

/**
 * List of followed stores. BaseFragment opens the database with the given Context, or with the
 * activity when the system re-creates the fragment.
 */
public class AttentionFragment extends BaseFragment {
	private RTPullListView listView;
	private LoadErrorView errorView;

	public AttentionFragment(Context ctx) {
		super(ctx);
	}

	public AttentionFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout params of the XML root are not resolved
		// against the container.
		View v = inflater.inflate(R.layout.fragment_attention, null);
		
		listView = (RTPullListView) v.findViewById(R.id.attentionListview);
		listView.setOnItemClickListener(new AttentionItemClickListener(this));
		listView.setonRefreshListener(new AttentionRefreshListener(this));

		refresh();

		errorView = new LoadErrorView(getActivity());
		// The error view is added as a list header, so it scrolls with the rows and sits above
		// them.
		listView.addHeaderView(errorView);

		return v;
	}

	public static AttentionFragment newInstance(Context ctx) {
		return new AttentionFragment(ctx);
	}

	void refresh() {
	}
}
