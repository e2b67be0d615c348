package com.dalrerix.yoclubs.game;

import android.view.View;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.model.Club;

/**
 * First of two membership checks; its answer goes into slot 0 of clubJoined.
 */
class GameFirstCheckCallback extends CancellableTask {

	final GameDetailFragment fragment;
	
	GameFirstCheckCallback(GameDetailFragment fragment) {
		this.fragment = fragment;
	}

	public void checkMembership(Club club) {
		// A null club leaves slot 0 untouched, so an earlier answer stays in place.
		if (club != null) {
			if (club.hasMember(fragment.serviceHost.getUser())) {
				// Either check can show the attach button, but neither one ever hides it again.
				fragment.attachButton.setVisibility(View.VISIBLE);
				fragment.clubJoined[0] = true;
			} else {
				fragment.clubJoined[0] = false;
			}
		}
	}
	
	@Override
	public void onResponse(Object result) {
		checkMembership((Club) result);
	}
	
}
