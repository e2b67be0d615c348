package com.dalrerix.yoclubs.game;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.model.Game;

/**
 * Builds the players adapter once the game response arrives and installs it together with the
 * click listener.
 */
class GamePlayersCallback extends CancellableTask {

	final GamePlayersFragment fragment;
	final String clubId;
	
	GamePlayersCallback(GamePlayersFragment fragment, String club)
	{
		this.fragment = fragment;
		this.clubId = club;
	}

	public void showPlayers(Game match) {
		
		int mode = 0;
		// mode 1 puts the guest team first when the given club is the guest; otherwise the host
		// comes first.
		if(clubId != null && clubId.equals(match.getGuest().getClubId()))
			mode = 1;

		fragment.adapter = new GamePlayersAdapter(fragment.getActivity(), match, mode);
		fragment.setAdapter(fragment.adapter);
		// The click listener is set together with the adapter, so onItemClick never sees a null
		// adapter.
		fragment.setOnItemClickListener(fragment);
	}
	
	@Override
	public void onResponse(Object obj) {
		
		// The response must be a Game, or this cast throws ClassCastException.
		showPlayers((Game)obj);
	}
}
