/*
 * Shows the static fragment_joint layout and runs ViewUtils.inject on it; newInstance only calls
 * the no-argument constructor, which the system also uses to re-create the fragment.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.beltevio.zhekoulianmeng.R;

public class JointFragment extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_joint, null);
		ViewUtils.inject(this, v);
		return v;
	}
	
	public static JointFragment newInstance() {
		return new JointFragment();
	}
}
