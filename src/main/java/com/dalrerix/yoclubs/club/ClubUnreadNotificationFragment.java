/*
 * Shows the account's unread club notifications in one batch, with loading and refresh both turned
 * off. onActivityCreated builds the adapter over the applications list, fills that list once from
 * the account manager, and installs ClubApplicationClickListener, which indexes the same list by
 * position. onResume only redraws; the list is not reloaded while the fragment lives.
 */
package com.dalrerix.yoclubs.club;

import android.os.Bundle;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.ui.BaseFragment;
import com.dalrerix.yoclubs.ui.LoadMode;
import com.dalrerix.yoclubs.ui.RefreshMode;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ClubUnreadNotificationFragment extends BaseFragment {
	ClubApplicationAdapter adapter;
	List applications = new ArrayList();
	private ApplicationEx app;
	private AccountManager dataManager;
	 
	 @Override
	 protected LoadMode getLoadMode() {
	  return LoadMode.Never_load;
	 }

	 @Override
	 protected RefreshMode getRefreshMode() {
	  return RefreshMode.Never_refresh;
	 }

	 @Override
	 public void onActivityCreated(Bundle savedInstanceState) {
	  super.onActivityCreated(savedInstanceState);
	  app = (ApplicationEx) getActivity().getApplication();
	  dataManager = app.getServiceManager();
	  adapter = new ClubApplicationAdapter(getActivity(), applications);
	  setAdapter(adapter);
	  List items = dataManager.getUnreadNotifications();
	  // Items are added after setAdapter, and the redraw in onResume, which follows this callback,
	  // makes them appear.
	  applications.addAll(items);
	  setOnItemClickListener(new ClubApplicationClickListener(this));
	 } 

	 @Override
	 public void onDestroy() {
	  // The adapter is released before the base teardown runs.
	  adapter.release();
	  super.onDestroy();
	 }
	 
	 @Override
	 public void onPause() {
	  super.onPause();
	  MobclickAgent.onPageEnd("ClubNotificationFrag");
	 }

	 @Override
	 public void onResume() {
	  super.onResume();
	  MobclickAgent.onPageStart("ClubNotificationFrag");
	  adapter.notifyDataSetChanged();
	 }
	 
	 
}
