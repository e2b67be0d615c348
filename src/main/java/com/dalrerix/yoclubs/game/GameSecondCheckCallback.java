/*
 * Receives the club from the second membership check; when that club has the service host's user
 * as a member, the fragment's attach button is shown and slot 1 is set true.
 */
package com.dalrerix.yoclubs.game;

import android.view.View;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.model.Club;

/**
 * Second membership check; its answer goes into slot 1 of clubJoined.
 */
class GameSecondCheckCallback extends CancellableTask {

	final GameDetailFragment fragment;
	
	GameSecondCheckCallback(GameDetailFragment fragment) {
		this.fragment = fragment;
	}

	public void checkMembership(Club club) {
		// A null club leaves clubJoined[1] and the button exactly as they were, keeping whatever
		// was stored before.
		if (club != null) {
			if (club.hasMember(fragment.serviceHost.getUser())) {
				fragment.attachButton.setVisibility(View.VISIBLE);
				fragment.clubJoined[1] = true;
			} else {
				fragment.clubJoined[1] = false;
			}
		}
	}
	
	@Override
	public void onResponse(Object result) {
		checkMembership((Club) result);
	}
}
