/*
 * Hosts GameScoreFragment for the game id in the "game" extra and reports pause and resume to the
 * Umeng analytics agent.
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class GameScoreActivity extends com.dalrerix.yoclubs.ui.SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		Intent intent = getIntent();
		String gameId = intent.getStringExtra("game");
		return GameScoreFragment.newInstance(gameId);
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
