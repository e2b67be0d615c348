/*
 * Click handler for one row of a game section. It finds the row by the position fixed at
 * construction and clears and saves the unread flag of the row's stored game record when set. It
 * then opens GameDetailActivity with the game's id under "game_id".
 */
package com.dalrerix.yoclubs;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.data.AccountGame;
import com.dalrerix.yoclubs.game.GameDetailActivity;
import com.dalrerix.yoclubs.model.Game;

class GameItemClickListener implements View.OnClickListener {
	final GameSectionHolder owner;
	final int position;

	GameItemClickListener(GameSectionHolder owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// With no rows in the section the click does nothing.
		if (owner.items.size() == 0)
			return;
		
		SectionItem state = (SectionItem) owner.items.get(position);
		Game game = (Game) state.data;
		// A non-null unreadEntry marks an unread entity, which is saved through the DAO when its flag
		// is cleared.
		if (state.unreadEntry != null) {
			AccountGame gameData = (AccountGame) state.unreadEntry;
			if (gameData.getNotRead()) {
				gameData.setNotRead(false);
				owner.fragment.app.getDataStore().getAccountGameDao().update(gameData);
			}
		}

		// The launch context and startActivity come from the owning fragment, so the fragment must
		// be attached to its activity when the row is clicked.
		Intent intent = new Intent(owner.fragment.getActivity(), GameDetailActivity.class);
		intent.putExtra("game_id", game.getGameId());
		owner.fragment.startActivity(intent);
	}
}
