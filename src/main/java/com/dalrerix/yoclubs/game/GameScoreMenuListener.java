/*
 * Menu action that opens GameScoreActivity for the current game, passing its id under the
 * lower-case key "game", unlike the plan action's "GAME".
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.view.MenuItem;

class GameScoreMenuListener implements MenuItem.OnMenuItemClickListener{

	final GameDetailFragment fragment;

	GameScoreMenuListener(GameDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		Intent intent = new Intent(fragment.getActivity(), GameScoreActivity.class);
		intent.putExtra("game", fragment.game.getGameId());
		fragment.startActivity(intent);
		return false;
	}

}
