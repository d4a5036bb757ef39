/*
 * Fragment pager for the store list whose page set can be replaced. setFragments removes the old
 * fragments from the manager in one committed transaction, runs that transaction at once, then
 * installs the new list and notifies the pager.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;

class StoreListPagerAdapter extends FragmentPagerAdapter {
	final StoreListActivity activity;
	private FragmentManager fragmentManager;
	private ArrayList<Fragment> fragments;

	public StoreListPagerAdapter(StoreListActivity activity, FragmentManager fm, ArrayList fragments) {
		super(fm);
		this.activity = activity;
		this.fragmentManager = fm;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager drop and recreate every page after
		// notifyDataSetChanged, which is what lets a replaced fragment list appear.
		return POSITION_NONE;
	}

	public void setFragments(ArrayList<Fragment> fragments) {
		// On the first call, when fragments is null, there is nothing to remove and the new list
		// is installed directly.
		if (this.fragments != null) {
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			for (Fragment f : this.fragments) {
				fragmentTransaction.remove(f);
			}
			fragmentTransaction.commit();
			// Executing now ensures the removals finish before the pager re-adds fragments, even
			// if the new list reuses some of them.
			fragmentManager.executePendingTransactions();
		}
		this.fragments = fragments;
		notifyDataSetChanged();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);  
	}
}
