/*
 * Drawer-based main screen. A DrawerLayout holds a menu ListView, whose header shows either a
 * login prompt or the user block, and a content frame. Fragments are added to that frame once and
 * then switched by hiding and showing. showFragment maps menu positions 0 to 4 to the home, spend,
 * wallet, attention and joint fragments; positions 1 to 3 require a stored user. A broadcast
 * receiver for the spend action sets spendDirty and refreshes the menu adapter, and opening the
 * spend page clears the flag. Back opens an exit dialog.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.activity.user.LoginActivity;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.fragment.AttentionFragment;
import com.beltevio.zhekoulianmeng.fragment.JointFragment;
import com.beltevio.zhekoulianmeng.fragment.MainFragment;
import com.beltevio.zhekoulianmeng.fragment.NotificationFragment;
import com.beltevio.zhekoulianmeng.fragment.PartnerFragment;
import com.beltevio.zhekoulianmeng.fragment.PartnerIntroductionFragment;
import com.beltevio.zhekoulianmeng.fragment.SpendFragment;
import com.beltevio.zhekoulianmeng.fragment.WalletFragment;
import com.beltevio.zhekoulianmeng.util.ToastUtils;
import com.beltevio.zhekoulianmeng.widgets.RoundCornerImageView;

import java.util.Locale;

@ContentView(R.layout.activity_main)
public class MenuActivity extends BaseActivity {
	
	private View headerView;
	private RelativeLayout userInfoLayout;
	private LinearLayout loginPromptLayout;
	private RoundCornerImageView avatarView;
	private TextView userNameText;
	private TextView userDetailText;
	
	/**
	 * Loaded from R.array.title_items and indexed by the menu position in showFragment, so it
	 * needs at least five entries.
	 */
	String[] titles;

	// 菜单图标
	int[] menuIcons = {R.drawable.ic_menu_home, R.drawable.ic_menu_spend, R.drawable.ic_menu_wallet, R.drawable.ic_menu_attention, R.drawable.ic_menu_joint};
	
	/**
	 * Equals the number of entries in menuIcons.
	 */
	final int menuItemCount = 5;
	
	/**
	 * Each fragment field stays null until showFragment creates it or onCreate restores it by tag;
	 * hideAllFragments skips null fields.
	 */
	protected FragmentManager fragmentManager;
	protected MainFragment homeFragment;
	protected NotificationFragment notificationFragment;
	protected SpendFragment spendFragment;
	protected WalletFragment walletFragment;
	protected AttentionFragment attentionFragment;
	protected PartnerFragment partnerFragment;
	protected PartnerIntroductionFragment partnerIntroductionFragment;
	protected JointFragment jointFragment;
	
	
	boolean drawerFlag;
	MenuListAdapter drawerAdapter;
	
	/**
	 * Both fields are filled by ViewUtils.inject in onCreate.
	 */
	@ViewInject( R.id.activity_main_drawer) DrawerLayout drawerLayout;
	@ViewInject( R.id.activity_main_panel) RelativeLayout drawerPanel;
    ListView drawerList;
    
    /**
     * Bound to the settings view by the xUtils OnClick annotation during ViewUtils.inject.
     */
    @OnClick( R.id.activity_main_setting) 
    private void settingBtnPress( View v){
    	startActivity( new Intent(this, SettingActivity.class));
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	try {
			// Shows the login prompt or the user block, as the user logged out or in meanwhile.
			UserDto dto = dbUtils.findFirst( UserDto.class);
			if(dto==null){
				loginPromptLayout.setVisibility( View.VISIBLE);
				userInfoLayout.setVisibility( View.GONE);
			}else{
				loginPromptLayout.setVisibility( View.GONE);
				userInfoLayout.setVisibility( View.VISIBLE);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
    	
    }
    
	private ActionBarDrawerToggle drawerToggle;
	
	CharSequence pageTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject( this);
		showButton = (Button) findViewById( R.id.drawerBtn);
		hideButton = (Button) findViewById( R.id.backBtn);
		toggleButtons();
		// Registered in onCreate and unregistered in onDestroy.
		registerSpendReceiver();
		// Support fragment manager; the tags it holds let onCreate find the fragments again after
		// recreation.
		fragmentManager = getSupportFragmentManager();
		
		//-- initialization --//
        pageTitle = getTitle();
        titles = getResources().getStringArray(R.array.title_items);

        drawerLayout.setDrawerShadow(R.drawable.ic_launcher, GravityCompat.START);

        drawerList = (ListView)drawerPanel.findViewById(R.id.activity_main_list);
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_main_header, null);
        userInfoLayout = (RelativeLayout)headerView.findViewById( R.id.activity_main_header_layout);
        loginPromptLayout = (LinearLayout)headerView.findViewById( R.id.activity_main_header_login_prompt);
        avatarView = (RoundCornerImageView)headerView.findViewById( R.id.activity_main_header_avatar);
        userNameText = (TextView)headerView.findViewById( R.id.activity_main_header_user_name);
        userDetailText = (TextView)headerView.findViewById( R.id.activity_main_header_user_detail);
        // Same choice as onResume, made here so the header is correct before its first display.
        if(getUser()==null){
        	loginPromptLayout.setVisibility( View.VISIBLE);
        	userInfoLayout.setVisibility( View.GONE);
        }else{
        	loginPromptLayout.setVisibility( View.GONE);
        	userInfoLayout.setVisibility( View.VISIBLE);
        }
        // The header is added before the adapter is set, which older ListView versions require; it
        // occupies row 0 of the drawer list.
        drawerList.addHeaderView( headerView);
        drawerAdapter = new MenuListAdapter(this);
        drawerList.setAdapter( drawerAdapter);
        drawerList.setOnItemClickListener(new MenuItemClickListener(this));

        // ActionBarDrawerToggle ties together the proper interactions
        // between the sliding drawer and the action bar app icon
        drawerToggle = new MenuDrawerToggle( this,
                this,                  // host Activity
                drawerLayout,         // DrawerLayout object
                R.drawable.ic_menu,  // nav drawer icon to replace 'Up' caret
                R.string.drawer_open,  // "open drawer" description for accessibility
                R.string.drawer_close  // "close drawer" description for accessibility
                );
        drawerLayout.setDrawerListener(drawerToggle);

        
        // Only on a fresh start; after recreation the fragments saved by the manager are restored
        // instead, and the fields point at them again.
        if (savedInstanceState == null) {
            // on first time display view for first nav item
            showFragment(0);
        } else {
            // These tags match the ones used in showFragment; only these five of the eight
            // fragment fields are restored.
            homeFragment = (MainFragment) fragmentManager.findFragmentByTag("1");
            spendFragment = (SpendFragment) fragmentManager.findFragmentByTag("3");
            walletFragment = (WalletFragment) fragmentManager.findFragmentByTag("4");
            attentionFragment = (AttentionFragment) fragmentManager.findFragmentByTag("5");
            jointFragment = (JointFragment) fragmentManager.findFragmentByTag("7");
        }
        
        this.showButton.setOnClickListener( new MenuDrawerButtonListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	


	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes taps on the action bar home icon that open or close the drawer.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		switch (item.getItemId()) {
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Shows the page for a menu position. A missing fragment is created and added under its tag,
	 * then every known fragment is hidden and the chosen one shown. Each step is its own
	 * transaction, committed in order, so the final show wins over the earlier hide. For example,
	 * position 2 with a stored user and no wallet yet adds WalletFragment as "4", hides all
	 * fragments including it, then shows it.
	 */
	void showFragment( int position ) {
        Fragment fragment = new PlanetFragment();
        Bundle args = new Bundle();
        args.putInt(PlanetFragment.ARG_PLANET_NUMBER, position);
        fragment.setArguments(args);
        if( position == 0) {
        	if( homeFragment==null) {
        		homeFragment = MainFragment.newInstance( this);
        		fragmentManager.beginTransaction().add( R.id.activity_home_content_frame, homeFragment, "1").commit();
        	}
        	hideAllFragments();
        	fragmentManager.beginTransaction().show( homeFragment).commit();
        }
        else if( position == 1) {
        	// Without a stored user it opens login with a toast and returns early, so the title,
        	// the visible page and the drawer stay unchanged.
        	if( getUser()==null) {
        		requireLogin();
        		return;
        	}
        	if( spendFragment==null) {
        		spendFragment = SpendFragment.newInstance( this);
        		fragmentManager.beginTransaction().add( R.id.activity_home_content_frame, spendFragment, "3").commit();
        	}
        	hideAllFragments();
        	fragmentManager.beginTransaction().show( spendFragment).commit();
        	// Viewing the spend page clears the flag set by the broadcast, and the menu is redrawn
        	// with it cleared.
        	spendDirty = false;
        	drawerAdapter.notifyDataSetChanged();
        } else if( position == 2) {
        	if( getUser()==null) {
        		requireLogin();
        		return;
        	}
        	if( walletFragment==null) {
        		walletFragment = WalletFragment.newInstance( this);
        		fragmentManager.beginTransaction().add( R.id.activity_home_content_frame, walletFragment, "4").commit();
        	}
        	hideAllFragments();
        	fragmentManager.beginTransaction().show( walletFragment).commit();
        } else if( position == 3) {
        	if( getUser()==null) {
        		requireLogin();
        		return;
        	}
        	if( attentionFragment==null) {
        		attentionFragment = AttentionFragment.newInstance( this);
        		fragmentManager.beginTransaction().add( R.id.activity_home_content_frame, attentionFragment, "5").commit();
        	}
        	hideAllFragments();
        	fragmentManager.beginTransaction().show( this.attentionFragment).commit();
        } 
        else if( position == 4) {
        	if( jointFragment==null) {
        		jointFragment = JointFragment.newInstance( );
        		fragmentManager.beginTransaction().add( R.id.activity_home_content_frame, jointFragment, "7").commit();
        	}
        	hideAllFragments();
        	fragmentManager.beginTransaction().show( this.jointFragment).commit();
        }
        // A position outside 0 to 4 matches no branch but still reaches this line and sets
        // titles[position] as the title.
        showTitle( titles[position]);
        // update title, then close the drawer
        drawerLayout.closeDrawer( drawerPanel);
    }

    /**
     * Hides every fragment that exists, each in a separate transaction; fragments never created
     * are skipped.
     */
    private void hideAllFragments() {
    	if( this.homeFragment!=null) {
    		fragmentManager.beginTransaction(). hide(homeFragment).commit();
    	}
    	if( this.notificationFragment!=null) {
    		fragmentManager.beginTransaction(). hide( notificationFragment).commit();
    	}
    	if( this.spendFragment!=null) {
    		fragmentManager.beginTransaction(). hide( spendFragment).commit();
    	}
    	if( this.walletFragment!=null) {
    		fragmentManager.beginTransaction(). hide( walletFragment).commit();
    	}
    	if( this.attentionFragment!=null) {
    		fragmentManager.beginTransaction(). hide( attentionFragment).commit();
    	}
    	if( this.partnerFragment!=null) {
    		fragmentManager.beginTransaction(). hide( partnerFragment).commit();
    	}
    	if( this.partnerIntroductionFragment!=null) {
    		fragmentManager.beginTransaction(). hide( partnerIntroductionFragment).commit();
    	}
    	if( this.jointFragment!=null) {
    		fragmentManager.beginTransaction(). hide( jointFragment).commit();
    	}
    }

    /**
     * Stores the title in pageTitle and shows it in the action bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        pageTitle = title;
        getActionBar().setTitle(pageTitle);
    }

    /**
     * When using the ActionBarDrawerToggle, you must call it during
     * onPostCreate() and onConfigurationChanged()...
     */

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggls
        drawerToggle.onConfigurationChanged(newConfig);
    }
    
    
    /**
     * Fragment that shows the drawable named after a menu title
     */
    public static class PlanetFragment extends Fragment {
        public static final String ARG_PLANET_NUMBER = "planet_number";

        public PlanetFragment() {
            // Empty constructor required for fragment subclasses
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_planet, container, false);
            // The fragment must have been given arguments carrying this index, or getArguments
            // returns null here.
            int i = getArguments().getInt(ARG_PLANET_NUMBER);
            String planet = getResources().getStringArray(R.array.title_items)[i];

            int imageId = getResources().getIdentifier(planet.toLowerCase(Locale.getDefault()),
                            "drawable", getActivity().getPackageName());
            ((ImageView) rootView.findViewById(R.id.main_background)).setImageResource(imageId);
            // Setting the activity title passes through the overridden setTitle, which also
            // updates pageTitle.
            getActivity().setTitle(planet);
            return rootView;
        }
    }

    boolean drawerOpen = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super.onKeyDown is never called, so the default Back handling does not run. The method
		// returns false for Back and for every other key.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			//退出程序
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("您确定要退出程序?");
			// The confirm label sits on the negative button and carries MenuExitDialogListener;
			// the cancel label on the positive button only closes the dialog.
			builder.setNegativeButton( "确定", new MenuExitDialogListener( this) );
			builder.setPositiveButton( "取消", null);
			builder.create().show();
		}
		return false;
	}
	@Override
	protected void onDestroy() {
		// Unregisters the receiver registered in onCreate before the activity is torn down.
		unregisterReceiver( spendReceiver);
		super.onDestroy();
	}

	void requireLogin() {
		this.startActivity( new Intent(this, LoginActivity.class));
		ToastUtils.showToast( this, "您需要先登录才能查看");
	}
	
	/**
	 * The action string must match the one used by whoever sends the spend broadcast, or onReceive
	 * never runs.
	 */
	public void registerSpendReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction( "com.beltevio.zhekoulianmeng.spend.notification");
		registerReceiver( spendReceiver, filter);
	}
	/**
	 * Set when a spend broadcast arrives and cleared when the spend page is shown.
	 */
	boolean spendDirty;
	/**
	 * A receiver registered without a handler runs onReceive on the main thread, so it can notify
	 * the adapter directly.
	 */
	private BroadcastReceiver spendReceiver = new  BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			spendDirty = true;
			drawerAdapter.notifyDataSetChanged();
		}
	};
}
