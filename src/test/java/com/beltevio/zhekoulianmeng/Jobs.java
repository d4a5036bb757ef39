package com.beltevio.zhekoulianmeng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.beltevio.zhekoulianmeng.stub.BackendStub;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.DbUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Consumer;

/** Test helpers: ApiClient calls, the stored user, screens started, pull-to-refresh lists, texts. */
final class Jobs {
	private Jobs() {
	}

	/** Runs one ApiClient request and returns its result once the callback ran. */
	@SuppressWarnings("unchecked")
	static <T> T call(Consumer<ResultCallback<T>> request) {
		// A lambda can only capture effectively final locals, so results go through this array.
		// The boxed code in out[1] marks that onResult ran. The result itself may be null, so it
		// cannot serve as that flag.
		Object[] out = new Object[2];
		request.accept(new ResultCallback<T>() {
			@Override
			public void onResult(T result, int code, String msg) {
				out[0] = result;
				out[1] = code;
			}
		});
		Backend.await(() -> out[1] != null);
		return (T) out[0];
	}

	/** Registers with an invite code; returns the new user. */
	static UserDto register(String code) {
		return call(cb -> ApiClient.register(code, cb));
	}

	/** Stores the user a login or register request answers, as the app does. */
	static UserDto signIn(Consumer<ResultCallback<UserDto>> request) {
		UserDto user = call(request);
		store(user);
		return user;
	}

	/** Registers with an invite code and stores the user as the app's signed-in user. */
	static UserDto signIn(String code) {
		return signIn(cb -> ApiClient.register(code, cb));
	}

	/** Logs the seeded user 1 in and stores it. */
	static UserDto signInAdmin() {
		return signIn(cb -> ApiClient.checkLogin(BackendStub.ADMIN_NAME, BackendStub.ADMIN_PASSWORD, cb));
	}

	/** Makes user the only stored user, as the app keeps it. */
	static void store(UserDto user) {
		try {
			DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication());
			// Clearing first leaves exactly one row, so storedUser's findFirst returns this user.
			db.deleteAll(UserDto.class);
			db.save(user);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Stores user 99, whom the stand-in does not know, as the signed-in user. */
	static void stranger() {
		UserDto user = new UserDto();
		user.setUserId(99);
		user.setModifyUserName("");
		store(user);
	}

	static UserDto storedUser() {
		try {
			return DbUtils.create(RuntimeEnvironment.getApplication()).findFirst(UserDto.class);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** user 2 with 66.00 盟元 and, from user 3's invite score, 1.00 cash */
	static UserDto payer() {
		UserDto user = signIn(BackendStub.INVITE_CODE);
		// This becomes user 3, invited by user 2 through its code zklm2.
		register("zklm2");
		// Per the doc comment, this gives user 2 its 1.00 cash: 200 score at the rate
		// LeaderJobsTest shows, 400 score for 2元.
		Jobs.<String>call(cb -> ApiClient.doPoint(2, 1, 200, cb));
		return user;
	}

	static <T extends Activity> T open(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** The next activity from started, checked to be screen. */
	static Intent opened(Activity from, Class<?> screen) {
		Intent i = shadowOf(from).getNextStartedActivity();
		// This fails with a NullPointerException if from started nothing. getNextStartedActivity
		// also consumes the intent, so a second call sees the next one.
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return i;
	}

	/** Checks that from started screen and opens it with that intent. */
	static <T extends Activity> T openNext(Activity from, Class<T> screen) {
		return open(screen, opened(from, screen));
	}

	/** Types each (field id, text) pair, clicks the button and returns the toast it showed (or null). */
	static String click(Activity screen, int button, Object... fields) {
		// Reset first, so a toast left from an earlier step is not returned as this click's
		// answer.
		ShadowToast.reset();
		// fields alternate id and text; an odd count throws on the missing text.
		for (int i = 0; i < fields.length; i += 2) {
			((TextView) screen.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
		}
		screen.findViewById(button).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/** What the list does once a pull is released: hands it to the app's refresh listener (down = refresh, up = next page). */
	static void pull(PullToRefreshListView list, boolean up) {
		// The library keeps the listener private. This expects the app to have registered an
		// OnRefreshListener2, as the cast assumes.
		PullToRefreshBase.OnRefreshListener2<ListView> l = ReflectionHelpers.getField(list, "mOnRefreshListener2");
		if (up) {
			l.onPullUpToRefresh(list);
		} else {
			l.onPullDownToRefresh(list);
		}
	}

	static void pull(Activity activity, int id, boolean up) {
		pull((PullToRefreshListView) activity.findViewById(id), up);
	}

	static ListView list(Activity activity, int id) {
		return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
	}

	/** The app's adapter behind the list's header/footer wrapper. */
	static ListAdapter rows(ListView list) {
		// The cast holds because the list carries headers, so ListView wraps the app's adapter.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	static View row(ListView list, int i) {
		return rows(list).getView(i, null, list);
	}

	/** The last header the app added (pull-to-refresh adds its own frame first). */
	static View header(ListView list) {
		// This asks the wrapping adapter, whose first positions are the headers. With 2 headers it
		// reads position 1.
		return list.getAdapter().getView(list.getHeaderViewsCount() - 1, null, list);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The texts of the views, joined by spaces; a view that is no TextView as gone or shown. */
	static String texts(View root, int... ids) {
		StringBuilder sb = new StringBuilder();
		for (int id : ids) {
			View v = root.findViewById(id);
			// Any TextView subclass, buttons and edit fields included, reports its text. INVISIBLE
			// counts as shown.
			sb.append(sb.length() == 0 ? "" : " ").append(v instanceof TextView ? ((TextView) v).getText() : v.getVisibility() == View.GONE ? "gone" : "shown");
		}
		return sb.toString();
	}

	static String texts(Activity a, int... ids) {
		return texts(a.getWindow().getDecorView(), ids);
	}

	/** The width of the bitmap shown, -1 for none. */
	static int width(ImageView v) {
		// A drawable that is not a bitmap also gives -1.
		return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() : -1;
	}

	/** The drawable resource the image at id shows. */
	static int icon(View parent, int id) {
		return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
