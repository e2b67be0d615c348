package com.dalrerix.yoclubs.game;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.model.Game;

/**
 * Builds the matches adapter once the game response arrives and installs it together with the
 * click listener.
 */
class GameListCallback extends CancellableTask {

	final GameListFragment fragment;
	final String clubName;
	
	GameListCallback(GameListFragment fragment, String club)
	{
		this.fragment = fragment;
		this.clubName = club;
	}

	public void showMatches(Game match) {
		
		int mode = 0;
		// mode 1 puts the guest team first when the given club is the guest; otherwise the host
		// comes first.
		if(clubName != null && clubName.equals(match.getGuest().getClubId()))
			mode = 1;

		fragment.adapter = new MatchesAdapter(fragment.getActivity(), match, mode);
		fragment.setAdapter(fragment.adapter);
		fragment.setOnItemClickListener(fragment);
	}
	
	@Override
	public void onResponse(Object obj) {
		
		Game match = (Game)obj;
		showMatches(match);
	}
}
