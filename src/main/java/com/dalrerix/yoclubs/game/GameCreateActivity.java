/*
 * Hosts GameCreateFragment in a single-fragment screen, passes it the club id from the "club"
 * extra, and reports pause and resume to the Umeng analytics agent.
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class GameCreateActivity extends com.dalrerix.yoclubs.ui.SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		Intent intent = getIntent();
		// A missing extra gives null, which is passed on to the fragment unchanged.
		String clubId = intent.getStringExtra("club");
		return GameCreateFragment.newInstance(clubId);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

}
