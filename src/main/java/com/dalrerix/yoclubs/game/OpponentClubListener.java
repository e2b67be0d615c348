/*
 * Handles a tap on the away badge and opens ClubInfoActivity for the guest club of the adapter's
 * current game, passing its id under "club".
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.club.ClubInfoActivity;

class OpponentClubListener implements View.OnClickListener {
	
	/**
	 * The game is read when the tap happens, so it follows any later setGame call.
	 */
	final GameDetailAdapter adapter;
	OpponentClubListener(GameDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		mIntent.setClass(adapter.context, ClubInfoActivity.class);
		mIntent.putExtra("club", adapter.game.getGuest().getClubId());
		adapter.context.startActivity(mIntent);
	}

}
