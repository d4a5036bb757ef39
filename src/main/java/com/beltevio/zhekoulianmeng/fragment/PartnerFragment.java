/*
 * Shows the partner menu from fragment_partner: two rows, found by id, share this fragment as
 * their click listener, and onClick opens PartnerMyStoreActivity or PartnerProfitActivity
 * depending on the clicked view's id.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.partner.PartnerMyStoreActivity;
import com.beltevio.zhekoulianmeng.activity.partner.PartnerProfitActivity;

public class PartnerFragment extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_partner, null);

		// The rows are local variables; once the listener is set, nothing else in this fragment
		// keeps a reference to them.
		LinearLayout support= (LinearLayout)v.findViewById(R.id.supportMyStoreLayout);
		support.setOnClickListener(this);
		
		LinearLayout profit = (LinearLayout)v.findViewById(R.id.myProfitLayout);
		profit.setOnClickListener(this);

		return v;
	}

	@Override
	public void onClick(View v) {
		// Views with any id other than these two fall through both checks and do nothing.
		if(v.getId() == R.id.supportMyStoreLayout){
			startActivity(new Intent(getActivity(), PartnerMyStoreActivity.class));
		}else if(v.getId() == R.id.myProfitLayout){
			startActivity(new Intent(getActivity(), PartnerProfitActivity.class));
		}
	}
}
