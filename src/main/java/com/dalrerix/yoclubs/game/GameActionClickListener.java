/*
 * Forwards clicks on the game action view to the fragment's showPopupMenu, passing the clicked
 * view along.
 */
package com.dalrerix.yoclubs.game;

import android.view.View;

class GameActionClickListener implements View.OnClickListener {

	final GameDetailFragment fragment;
	
	GameActionClickListener(GameDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.showPopupMenu(v);
	}

}
