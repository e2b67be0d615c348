/*
 * Hosts GamePlanFragment for the game id in the "GAME" extra, which the fragment stores under the
 * same key, and reports pause and resume to Umeng analytics.
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class GamePlanActivity extends com.dalrerix.yoclubs.ui.SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		Intent intent = getIntent();
		String gameId = intent.getStringExtra("GAME");
		return GamePlanFragment.newInstance(gameId);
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
