package com.beltevio.zhekoulianmeng;

import android.app.Activity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.net.ResultCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.DbUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Test helpers: users registered through the app's ApiClient, pull-to-refresh lists, texts. */
final class Jobs {
	private Jobs() {
	}

	/** Registers with an invite code; returns the new user. */
	static UserDto register(String code) {
		UserDto[] out = new UserDto[1];
		ApiClient.register(code, new ResultCallback<UserDto>() {
			@Override
			public void onResult(UserDto user, int status, String msg) {
				out[0] = user;
			}
		});
		Backend.await(() -> out[0] != null);
		return out[0];
	}

	/** Registers and stores the user as the app's signed-in user. */
	static UserDto signIn(String code) throws Exception {
		UserDto user = register(code);
		DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication());
		db.deleteAll(UserDto.class);
		db.save(user);
		return user;
	}

	/** Runs the list's own refresh listener as a pull down (reload) or pull up (next page). */
	@SuppressWarnings("unchecked")
	static void pull(Activity activity, int id, boolean up) throws Exception {
		PullToRefreshListView view = (PullToRefreshListView) activity.findViewById(id);
		Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		f.setAccessible(true);
		PullToRefreshBase.OnRefreshListener2<ListView> l = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(view);
		if (up) {
			l.onPullUpToRefresh(view);
		} else {
			l.onPullDownToRefresh(view);
		}
	}

	static ListView list(Activity activity, int id) {
		return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
	}

	/** The app's adapter behind the list's header/footer wrapper. */
	static ListAdapter rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	static View row(ListView list, int i) {
		return rows(list).getView(i, null, list);
	}

	/** The last header the app added (pull-to-refresh adds its own frame first). */
	static View header(ListView list) {
		return list.getAdapter().getView(list.getHeaderViewsCount() - 1, null, list);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
