/*
 * Robolectric test that creates the splash screen, advances the main looper clock two seconds,
 * then follows two activity starts: splash to MainTabActivity and tabs to FirstUsingActivity. It
 * prints the final screen's visible texts instead of asserting them; the only checks are the
 * started class names inside Jobs.openNext.
 */
package com.beltevio.zhekoulianmeng;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.activity.FirstUsingActivity;
import com.beltevio.zhekoulianmeng.activity.MainTabActivity;
import com.beltevio.zhekoulianmeng.activity.WelAvtivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start command: launches WelAvtivity as Android would and prints the screen that follows the splash. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

	@Test
	public void splashOpensMainTabsAndFirstUse() throws Exception {
		// Started before the splash exists, so the proxy properties are set before any request it
		// makes.
		Backend.start();
		WelAvtivity splash = Robolectric.buildActivity(WelAvtivity.class).setup().get();
		// Runs two seconds of posted main-looper work, by which the splash is expected to have
		// started MainTabActivity; openNext fails otherwise.
		Backend.tick(2000);
		MainTabActivity tabs = Jobs.openNext(splash, MainTabActivity.class);
		Activity shown = Jobs.openNext(tabs, FirstUsingActivity.class);
		StringBuilder texts = new StringBuilder();
		collectTexts(shown.getWindow().getDecorView(), texts);
		System.out.println("Screen after the splash: " + tabs.getClass().getSimpleName() + " → "
				+ shown.getClass().getSimpleName() + texts);
	}

	/**
	 * Depth-first; a hidden or empty TextView is skipped, but children of a hidden ViewGroup are
	 * still visited.
	 */
	private static void collectTexts(View view, StringBuilder out) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE
				&& ((TextView) view).getText().length() > 0) {
			out.append("\n  ").append(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
