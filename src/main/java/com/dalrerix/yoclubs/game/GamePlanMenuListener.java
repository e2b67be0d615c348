/*
 * Menu action that opens GamePlanActivity for the current game, passing its id under "GAME";
 * returning false leaves the click unconsumed.
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.view.MenuItem;

class GamePlanMenuListener implements MenuItem.OnMenuItemClickListener{

	final GameDetailFragment fragment;

	GamePlanMenuListener(GameDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		Intent intent = new Intent(fragment.getActivity(), GamePlanActivity.class);
		intent.putExtra("GAME", fragment.game.getGameId());
		fragment.startActivity(intent);
		return false;
	}

}
