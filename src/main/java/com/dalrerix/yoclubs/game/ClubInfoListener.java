/*
 * Handles a tap on the home badge of the game info row and opens ClubInfoActivity for the host
 * club of the game that the adapter holds when the tap happens.
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.club.ClubInfoActivity;

class ClubInfoListener implements View.OnClickListener {
	
	/**
	 * The adapter's game is read on each click, so a game later passed to setGame is the one that
	 * opens.
	 */
	final GameDetailAdapter adapter;
	ClubInfoListener(GameDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		mIntent.setClass(adapter.context, ClubInfoActivity.class);
		// Opens the host club, keyed by getHost().getClubId() under "club".
		mIntent.putExtra("club", adapter.game.getHost().getClubId());
		adapter.context.startActivity(mIntent);
	}

}
