/*
 * Gives its fragments a shared HttpUtils with a zero cache expiry, a lazily made BitmapUtils and a
 * DbUtils database handle, plus getUser to look up the stored UserDto. The database handle is made
 * from the Context passed to the constructor and made again from the activity each time the
 * fragment is attached.
 */
package com.beltevio.zhekoulianmeng.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.beltevio.zhekoulianmeng.dto.UserDto;

public class BaseFragment extends Fragment {
	protected HttpUtils httpUtils = new HttpUtils();//http
	public BitmapUtils bitmapUtils;//图片加载
	public DbUtils dbUtils;//数据库
	
	public BaseFragment(Context ctx){
		httpUtils.configCurrentHttpCacheExpiry(0L);
		dbUtils = DbUtils.create(ctx);//数据库
	}

	/**
	 * The system re-creates a fragment through this constructor; the database is then opened when
	 * the fragment is attached.
	 */
	public BaseFragment() {
		httpUtils.configCurrentHttpCacheExpiry(0L);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Runs after either constructor, so dbUtils is replaced with one built from the activity
		// even when the Context constructor already set it.
		dbUtils = DbUtils.create(activity);
	}

	protected BitmapUtils getBitmapUtils() {
		// Built on the first call from the current activity, so that call should come while the
		// fragment is attached and getActivity() is not null.
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(getActivity());
		}
		return bitmapUtils;
	}

	/**
	 * 获取登陆的用户对象，没有时返回null
	 */
	public UserDto getUser() {
		try {
			// Returns the first stored UserDto; a DbException is printed and turned into null, the
			// same result as having no user.
			return dbUtils.findFirst(UserDto.class);
		} catch (DbException e) {
			e.printStackTrace();
		}

		return null;
	}

}
