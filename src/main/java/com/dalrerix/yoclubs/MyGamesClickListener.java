/*
 * Opens the full list of the user's games; refreshGames attaches it to the game section's action
 * button when at least one game exists.
 */
package com.dalrerix.yoclubs;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.game.MyGamesActivity;

class MyGamesClickListener implements View.OnClickListener {
	final MyHomeFragment fragment;

	MyGamesClickListener(MyHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), MyGamesActivity.class);
		this.fragment.startActivity(intent);
	}
}
