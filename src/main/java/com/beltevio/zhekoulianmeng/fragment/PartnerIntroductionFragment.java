/*
 * Displays the static fragment_partneradd_selector_introduction layout with no fields, listeners
 * or state, inflated with a null parent so the root's layout params are not applied.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltevio.zhekoulianmeng.R;

public class PartnerIntroductionFragment extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_partneradd_selector_introduction, null);
	}
}
