/*
 * Full-screen photo browser that pages through image URLs passed in the launching intent, starting
 * at a given index. The pager's lock state is kept in the saved bundle and restored on recreation.
 * startPhotoView is the entry point; its list overload copies the URLs into an array and delegates
 * to the array overload, which builds the intent.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.widgets.PhotoViewPager;

import java.util.List;

public class PhotoViewActivity extends BaseActivity {
	private ViewPager viewPager;
	String[] urls;
	private int position;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_view);
		viewPager = (PhotoViewPager) this.findViewById(R.id.activity_photo_view_pager);
		showTitle("图片浏览");
		// The urls extra is required: the length check below reads it.
		urls = getIntent().getStringArrayExtra("urls");
		// Defaults to the first image when no position is passed.
		position = getIntent().getIntExtra("position", 0);
		viewPager.setAdapter(new PhotoPagerAdapter(this));
		// Only a recreated activity restores the lock flag; a fresh start keeps the pager's
		// default.
		if (savedInstanceState != null) {
			boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
			((PhotoViewPager) viewPager).setLocked(isLocked);
		}

		// An index past the end leaves the pager on its initial page; the jump is made without
		// animation.
		if (position < urls.length)
			viewPager.setCurrentItem(position, false);
	}

	/**
	 * True only when the pager exists and is the lockable PhotoViewPager type.
	 */
	private boolean hasLockablePager() {
		return viewPager != null && viewPager instanceof PhotoViewPager;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (hasLockablePager()) {
			outState.putBoolean("isLocked",
					((PhotoViewPager) viewPager).isLocked());
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Copies the list into a same-sized array in order; for example, three URLs become a length-3
	 * array.
	 */
	public static void startPhotoView( @NonNull Activity context, @NonNull List<String> urls, int position){
		//转换成字符串数组
		String[] imgUrls=new String[urls.size()];
		for (int i=0;i<imgUrls.length;i++){
			imgUrls[i]=urls.get(i);
		}
		startPhotoView(context,imgUrls,position);
	}
	/**
	 * Puts the URL array and the start index into the intent under the keys that onCreate reads
	 * back.
	 */
	public static void startPhotoView( @NonNull Activity context,@NonNull String[] urls, int position){
		Intent intent = new Intent(context, PhotoViewActivity.class);
		intent.putExtra("urls", urls);
		intent.putExtra("position", position);
		context.startActivity(intent);
	}

}
