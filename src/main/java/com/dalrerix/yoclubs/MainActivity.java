/*
 * Home activity with four tabs, tagged "statuses", "home", "search" and "me", hosted in a
 * FragmentTabHost. onCreate also starts a nearby search on the shared LocationHelper, and
 * GroundSearchActivity later reuses its result. The current tab tag is saved in
 * onSaveInstanceState and restored both in onCreate and onRestoreInstanceState. Analytics sessions
 * follow onResume and onPause.
 */
package com.dalrerix.yoclubs;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;

import com.dalrerix.yoclubs.common.LocationHelper;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.statuses.StatusFragment;
import com.dalrerix.yoclubs.search.NearClubFragment;

public class MainActivity extends android.support.v4.app.FragmentActivity {

	private FragmentTabHost tabHost;
	private ApplicationEx app;
	private AccountManager service;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (ApplicationEx) getApplication();
		LocationHelper locationHelper = app.getLocationHelper();
		locationHelper.searchNearby();
		service = app.getServiceManager();

		setContentView(R.layout.activity_main);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before any addTab. Each tab's fragment is placed in the
		// android.R.id.tabcontent container.
		tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

		tabHost.addTab(
				tabHost.newTabSpec("statuses").setIndicator(
						"动态"), StatusFragment.class,
				null);
		tabHost.addTab(
				tabHost.newTabSpec("home").setIndicator(
						"俱乐部"), MyHomeFragment.class,
				null);
		tabHost.addTab(
				tabHost.newTabSpec("search").setIndicator(
						"搜索"),
				NearClubFragment.class, null);
		tabHost.addTab(
				tabHost.newTabSpec("me").setIndicator(
						"个人"), ProfileFragment.class,
				null);

		// A saved tag is applied and skips the default. Without saved state or a saved tag, tab 0
		// ("statuses") is shown.
		if (savedInstanceState != null) {
			String tab = savedInstanceState.getString("tab");
			if (tab != null) {
				tabHost.setCurrentTabByTag(tab);
				return;
			}
		}
		tabHost.setCurrentTab(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Applies the saved tag again after restore; onCreate has already selected it once.
		String tab = savedInstanceState.getString("tab");
		tabHost.setCurrentTabByTag(tab);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		String tab = tabHost.getCurrentTabTag();
		outState.putString("tab", tab);
	}
}
