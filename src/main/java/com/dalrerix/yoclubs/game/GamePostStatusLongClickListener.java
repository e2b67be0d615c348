/*
 * On a long click, opens the status-posting screen with the post path built from the current game
 * id, and waits for its result under request code 103.
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.statuses.PostStatusActivity;

class GamePostStatusLongClickListener implements View.OnLongClickListener {

	final GameDetailFragment fragment;
	
	GamePostStatusLongClickListener(GameDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), PostStatusActivity.class);
		intent.putExtra("post_path", "/game/" + fragment.game.getGameId() + "/statuses");
		fragment.startActivityForResult(intent, 103);
		// Returning false leaves the long click unconsumed, so the view may still treat it as a
		// normal click.
		return false;
	}
	
}
