/*
 * Shows store lists by category as swipeable pages under a horizontally scrolling row of title
 * tabs, with one tab and one StoreListBaseFragment per entry of R.array.techs. A cursor one fifth
 * of the screen wide follows the pager. MyOnPageChangeListener moves it with zero-length translate
 * animations while the user drags, snaps it when a page settles or is selected, and recolours the
 * tabs. The listener reads and writes the activity's cursor and page fields directly.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.fragment.StoreListBaseFragment;
import com.beltevio.zhekoulianmeng.util.AppConstants;

import java.util.ArrayList;

public class StoreListActivity extends BaseActivity implements View.OnClickListener {
	private int screenWidth;
	private LinearLayout categoryLayout;
	HorizontalScrollView scrollView;
	ArrayList<TextView> titleViews;

	/**
	 * Cursor offset in pixels reached during the current drag; onPageSelected starts its jump from
	 * here.
	 */
	int cursorX;
	int cursorWidth;
	/**
	 * Last selected page, written only by onPageSelected.
	 */
	int currentPage;
	/**
	 * Set while the pager settles and cleared when dragging starts; while set, onPageScrolled
	 * leaves the cursor alone.
	 */
	boolean pageSettling;
	/**
	 * Start offset of the next drag animation, which is where the cursor was last drawn.
	 */
	int lastCursorX;
	ImageView cursorView;

	ViewPager viewPager;
	private ArrayList<Fragment> fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_list);
		showTitle("商家联盟");
		hideRightButton();
		DisplayMetrics rDisplayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(rDisplayMetrics);
		screenWidth = rDisplayMetrics.widthPixels;
		// 类型显示区域
		scrollView = (HorizontalScrollView) findViewById(R.id.scroll_view);
		categoryLayout = (LinearLayout) findViewById(R.id.category_layout);
		// 横线
		cursorView = (ImageView) findViewById(R.id.cursor_view);
		// Rounded to the nearest pixel: a 1083 px screen gives 216.6 + 0.5, so 217.
		cursorWidth = (int) (screenWidth / 5.0 + 0.5); // 1/5的屏幕宽度
		cursorView.getLayoutParams().width = cursorWidth;

		viewPager = (ViewPager) this.findViewById(R.id.viewpager);

		titleViews = new ArrayList<TextView>();
		// initTitleTabs fills titleViews, which the page listener installed by initFragments
		// iterates to recolour tabs.
		initTitleTabs();
		initFragments();
	}

	private void initFragments() {
		String[] titles = this.getResources().getStringArray(R.array.techs);
		this.fragments = new ArrayList<Fragment>();
		for (int i = 0; i < titles.length; i++) {
			Bundle arguments = new Bundle();
			arguments.putInt("categoryID", i);
			// AppConstants.categoryNames needs at least as many entries as R.array.techs; fragment
			// i gets category ID i.
			arguments.putString("categoryName", AppConstants.categoryNames[i]);
			StoreListBaseFragment fragment = StoreListBaseFragment
					.newInstance(this);
			fragment.setArguments(arguments);
			fragments.add(fragment);
		}

		// 加载ViewPager
		StoreListPagerAdapter adapter = new StoreListPagerAdapter(this,
				getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		adapter.setFragments(fragments);
		MyOnPageChangeListener pageChangeListener = new MyOnPageChangeListener(
				this);
		viewPager.setOnPageChangeListener(pageChangeListener);
		viewPager.setCurrentItem(0);
	}

	private void initTitleTabs() {
		String[] titles = getResources().getStringArray(R.array.techs);
		for (int i = 0; i < titles.length; i++) {
			RelativeLayout layout = new RelativeLayout(this);
			layout.setBackgroundColor(Color.parseColor("#ffffff"));
			TextView titleView = new TextView(this);
			titleView.setBackgroundColor(Color.parseColor("#ffffff"));
			titleView.setTextColor(Color.BLACK);
			if (i == 0) {
				titleView.setTextColor(Color.RED);
			}
			titleViews.add(titleView);
			titleView.setText(titles[i]);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(titleView, params);
			// Integer division runs before adding 0.5f, so the width is truncated: 1083 px gives
			// 216. The height is a fixed 50 px.
			categoryLayout.addView(layout, (int) (screenWidth / 5 + 0.5f), 50);

			layout.setOnClickListener(this);
			// The tag is the page index that onClick hands to the pager.
			layout.setTag(i);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Returns true without adding items, so this screen contributes no options menu entries.
		return true;
	}

	@Override
	public void onClick(View v) {
		this.viewPager.setCurrentItem((Integer) v.getTag());
	}

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		final StoreListActivity activity;

		public MyOnPageChangeListener(final StoreListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageSelected(final int position) {
			// Jumps the cursor from its last drag position to the selected slot: page 3 with a 216
			// px cursor lands at 648.
			Animation animation = new TranslateAnimation(activity.cursorX,
					activity.cursorWidth * position, 0, 0);
			activity.lastCursorX = activity.cursorWidth * position;
			activity.currentPage = position;
			if (animation != null) {
				animation.setFillAfter(true);// True:图片停在动画结束位置
				animation.setDuration(0);
				// The scroll that follows keeps one tab visible left of the selected one: page 3
				// scrolls to 432, while page 0 asks for -216, which HorizontalScrollView clamps to
				// 0.
				activity.cursorView.startAnimation(animation);

				// ScrollView滚动，跟随用户滑动
				activity.scrollView.smoothScrollTo((activity.currentPage - 1)
						* activity.cursorWidth, 0);
			}
			// Only the selected tab turns red; all others turn black.
			for (int i = 0; i < activity.titleViews.size(); i++) {
				if (i == position) {
					activity.titleViews.get(i).setTextColor(
							Color.parseColor("#FF0000"));
				} else {
					activity.titleViews.get(i).setTextColor(
							Color.parseColor("#000000"));
				}
			}
		}

		@Override
		public void onPageScrolled(int position, float percent, int offsetPixels) {
			// Forward drags report a position equal to currentPage, backward drags one less.
			if (activity.pageSettling == false) {
				if (activity.currentPage == position) {
					// Forward drag: width 216 on page 2 at percent 0.25 gives 432 + 54 = 486.
					activity.cursorX = activity.cursorWidth * activity.currentPage
							+ (int) (activity.cursorWidth * percent);
				}
				if (activity.currentPage == position + 1) {
					// Backward drag: position 1 at percent 0.75 gives 432 - 54 = 378. A drag more
					// than one page away matches neither case and keeps cursorX.
					activity.cursorX = activity.cursorWidth * activity.currentPage
							- (int) (activity.cursorWidth * (1.0f - percent));
				}
				// A zero-duration translate with fill-after moves the cursor at once from where it
				// was last drawn.
				Animation animation = new TranslateAnimation(activity.lastCursorX,
						activity.cursorX, 0, 0);
				animation.setFillAfter(true);// True:图片停在动画结束位置
				animation.setDuration(0);
				activity.cursorView.startAnimation(animation);
				activity.scrollView.invalidate();// 调用onDraw来刷新ScrollView
				activity.lastCursorX = activity.cursorX;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_DRAGGING) {// 对不同状态进行处理
				activity.pageSettling = false;
			} else if (state == ViewPager.SCROLL_STATE_SETTLING) {
				// Settling stops drag tracking and resets the drag start to the current page slot.
				activity.pageSettling = true;
				activity.lastCursorX = activity.currentPage
						* activity.cursorWidth;
				// When the pager settles back on the page already selected, onPageSelected does
				// not fire, so the cursor is snapped back here from wherever the drag left it.
				if (activity.viewPager.getCurrentItem() == activity.currentPage) {
					activity.cursorView.clearAnimation();
					// 然后再做动画，动画的起始位置就是clearAnimation的终止位置
					Animation animation = new TranslateAnimation(activity.cursorX,
							activity.currentPage * activity.cursorWidth, 0, 0);
					animation.setFillAfter(true);// True:图片停在动画结束位置
					animation.setDuration(1);
					activity.cursorView.startAnimation(animation);
					activity.scrollView.invalidate();// 调用onDraw来刷新ScrollView
					activity.cursorX = activity.currentPage
							* activity.cursorWidth;
				}
			}
		}

	}

}
