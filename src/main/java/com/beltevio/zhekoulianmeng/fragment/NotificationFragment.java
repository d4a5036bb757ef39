/*
 * Shows the notification menu: four rows from fragment_notification all use this fragment as their
 * click listener, and onClick picks the action by the clicked view's id. The spend, score and rob
 * rows each start their own activity; the test row shows an AlertDialog with a fixed title,
 * message and single button instead of opening a screen.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.leader.ScoreNotificationActivity;
import com.beltevio.zhekoulianmeng.activity.notification.RobNotifacationActivity;
import com.beltevio.zhekoulianmeng.activity.notification.SpendNotifacationActivity;

public class NotificationFragment extends BaseFragment implements View.OnClickListener {
	private LinearLayout spendLayout;
	private LinearLayout scoreLayout;
	private LinearLayout robLayout;
	private LinearLayout testLayout;
	
	protected NotificationFragment() {
		// Goes through BaseFragment's Context constructor with null; onAttach later sets dbUtils
		// from the activity.
		super(null);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_notification, null);

		spendLayout = (LinearLayout)v.findViewById(R.id.spendLayout);
		spendLayout.setOnClickListener(this);
		
		scoreLayout = (LinearLayout)v.findViewById(R.id.scoreLayout);
		scoreLayout.setOnClickListener(this);
		
		robLayout = (LinearLayout)v.findViewById(R.id.robLayout);
		robLayout.setOnClickListener(this);
		
		testLayout = (LinearLayout)v.findViewById(R.id.testLayout);
		testLayout.setOnClickListener(this);

		return v;
	}

	@Override
	public void onClick(View v) {
		// An if-else chain on view ids; a view with any other id does nothing.
		if(v.getId() == R.id.spendLayout){
			startActivity(new Intent(getActivity(), SpendNotifacationActivity.class));
		}else if(v.getId() == R.id.scoreLayout){
			startActivity(new Intent(getActivity(), ScoreNotificationActivity.class));
		}else if(v.getId() == R.id.robLayout){
			startActivity(new Intent(getActivity(), RobNotifacationActivity.class));
		}else if(v.getId() == R.id.testLayout){
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle("提示");
			builder.setMessage("该模块还处于测试阶段，不要急哦，么么哒！");
			// A null listener means the button only dismisses the dialog.
			builder.setPositiveButton("知道了", null);
			builder.create().show();
		}
	}
}
