/*
 * Hosts the club name search fragment in an empty container layout and reports each resume and
 * pause to the analytics agent.
 */
package com.dalrerix.yoclubs.search;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.dalrerix.yoclubs.R;
import com.umeng.analytics.MobclickAgent;

public class SearchActivity extends android.support.v4.app.FragmentActivity {


	private static String TAG = "SearchActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.empty_activity);

		// fm manages all the fragment
		FragmentManager fm = getSupportFragmentManager();
		// The fragment is added only when the container is empty, so a recreated activity reuses
		// the restored fragment rather than adding a second one.
		if (fm.findFragmentById(R.id.fragmentContainer) == null) {
			Log.d(TAG, "create a new Fragment");
			ClubSearchByNameFragment fragment = new ClubSearchByNameFragment();
			fm.beginTransaction().add(R.id.fragmentContainer, fragment).commit();
		}


	}
	
	

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
