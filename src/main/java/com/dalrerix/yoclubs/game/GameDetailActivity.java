/*
 * Hosts GameDetailFragment for the game id in the "game_id" extra and reports pause and resume to
 * the Umeng analytics agent.
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class GameDetailActivity extends com.dalrerix.yoclubs.ui.SingleFragmentActivity {
	private static String TAG = "GameDetailActivity";

	@Override
	protected Fragment createFragment() {
		Intent intent = getIntent();
		// The key here is "game_id", while the other activities in this package read the game id
		// under "game" or "GAME".
		String gameId = intent.getStringExtra("game_id");

		return GameDetailFragment.newInstance(gameId);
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
