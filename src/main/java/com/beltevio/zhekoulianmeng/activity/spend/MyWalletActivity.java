package com.beltevio.zhekoulianmeng.activity.spend;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.RadioGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.BaseActivity;

/**
 * Wallet screen with two tabs: one fragment for the actual balance and one for the virtual
 * balance, sharing one container.
 */
@ContentView(R.layout.activity_mywallet)
public class MyWalletActivity extends BaseActivity {

	@ViewInject(R.id.tab_group)
	private RadioGroup tabGroup;

	protected FragmentManager fragmentManager;

	/**
	 * Both fragments are created once in onCreate, or restored after recreation; the tab listener
	 * only shows and hides them and never replaces them.
	 */
	MyWalletActualActivity actualFragment;
	MyWalletVirtualActivity virtualFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		showTitle("我的钱包");

		fragmentManager = getSupportFragmentManager();
		// After recreation the manager has restored both fragments; they are only looked up again.
		if (savedInstanceState != null) {
			actualFragment = (MyWalletActualActivity) fragmentManager.findFragmentByTag("1");
			virtualFragment = (MyWalletVirtualActivity) fragmentManager.findFragmentByTag("2");
		} else {
			actualFragment = MyWalletActualActivity.newInstance(this);
			virtualFragment = MyWalletVirtualActivity.newInstance(this);

			// Both fragments are added up front so that switching tabs keeps each list's loaded pages
			// and scroll position.
			fragmentManager.beginTransaction()
					.add(R.id.fragment_container, actualFragment, "1").commit();
			fragmentManager.beginTransaction()
					.add(R.id.fragment_container, virtualFragment, "2").commit();
			// The virtual tab is shown first, so the radio check below must point at tab_virtual to
			// match.
			fragmentManager.beginTransaction().show(virtualFragment)
					.hide(actualFragment).commit();
		}
		tabGroup.check(R.id.tab_virtual);
		// The listener is set after check() so that the initial check does not run a second
		// show/hide transaction.
		tabGroup.setOnCheckedChangeListener(new WalletTabCheckListener(this));

	}
}
