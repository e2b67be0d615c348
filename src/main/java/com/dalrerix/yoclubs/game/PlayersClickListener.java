/*
 * Opens GamePlayersActivity for the adapter's current game when the avatar strip is tapped, adding
 * the "club" extra only when a club id was given.
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.view.View;

class PlayersClickListener implements View.OnClickListener {
	
	final GameDetailAdapter adapter;
	final String clubId;
	PlayersClickListener(GameDetailAdapter adapter, String clubId) {
		this.adapter = adapter;
		this.clubId = clubId;
	}

	@Override
	public void onClick(View v) {
		// With no players the tap does nothing.
		if (adapter.players.size() == 0)
			return;
		
		Intent mIntent = new Intent(adapter.context,
				GamePlayersActivity.class);
		mIntent.putExtra("game", adapter.game.getGameId());

		if (clubId != null)
			mIntent.putExtra("club", clubId);

		adapter.context.startActivity(mIntent);
	}

}
