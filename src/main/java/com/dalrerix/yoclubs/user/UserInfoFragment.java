/*
 * Shows one user's details. newInstance stores the user id in the arguments, and onCreate reads it
 * back and looks the user up in the application's model store. onCreateView builds the view
 * holder, and onResume then asks the service manager to load the user into that holder. The
 * options menu with its edit item is enabled only when the stored user is the same object as the
 * service manager's current user. Subclasses can change the holder or the loading call by
 * overriding createViewHolder and loadUserInfo.
 */
package com.dalrerix.yoclubs.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.User;
import com.dalrerix.yoclubs.ui.MenuHelper;

public class UserInfoFragment extends Fragment {

	/**
	 * Set once in onCreate, and stays false when the arguments, the user id or the stored user are
	 * missing.
	 */
	boolean ownProfile = false;

    ApplicationEx app;
	protected String userId;
	protected User userInfo;

    private UserInfoViewHolder viewHolder;

	public static UserInfoFragment newInstance(String userId) {

		Bundle args = new Bundle();
		args.putString("user", userId);

		UserInfoFragment fragment = new UserInfoFragment();
		fragment.setArguments(args);

		return fragment;
	}

	protected UserInfoViewHolder createViewHolder(View view) {
		return new UserInfoViewHolder(this, view);
	}

	protected void loadUserInfo() {
		// Passes viewHolder as the target of the load, so onCreateView must already have run;
		// calling this from onResume keeps that order.
		app.getServiceManager().loadUser(userId, true, viewHolder);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = this.getArguments();
		if (args != null) {
		    userId = args.getString("user");
	        if (userId != null) {
	            app = (ApplicationEx) getActivity().getApplication();

	            userInfo = app.getModelStore().getUser(userId);

	            if(userInfo != null){
	                // the menu is only offered on the signed-in user's own profile
	                ownProfile = userInfo == app.getServiceManager()
	                        .getUser();
	                // ownProfile comes from reference identity, so an equal but distinct User
	                // object leaves the menu off.
	                if(ownProfile){
	                    setHasOptionsMenu(true);
	                }
	            }
			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    // Returning before inflation leaves this fragment's edit item out of the menu.
	    if (!this.ownProfile) {

			return;

		}
	    super.onCreateOptionsMenu(menu, inflater);
	    Log.d("UserInfoFragment", "onCreateOptionsMenu");
	    inflater.inflate(R.menu.userinfo_menu, menu);
		MenuItem shareMenuItem = menu.findItem(R.id.userInfo_edit);

		// The edit item gets an EditClickListener bound to this fragment, which reads userId only
		// when the item is clicked.
		MenuHelper.setupMenuItem(this.getActivity(),
                shareMenuItem, new EditClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View fragmentView = inflater.inflate(R.layout.user_detail, container,
				false);

		viewHolder = createViewHolder(fragmentView);

		return fragmentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads each time the fragment resumes, so coming back from the edit screen shows fresh
		// data.
		loadUserInfo();
	}

}
