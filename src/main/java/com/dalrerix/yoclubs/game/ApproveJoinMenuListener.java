/*
 * Menu action that posts the game's name as "pn" to the game's approve path, with a progress
 * dialog handed to ApproveJoinCallback, which updates the detail fragment from the reply.
 */
package com.dalrerix.yoclubs.game;

import android.app.ProgressDialog;
import android.view.MenuItem;

import org.json.JSONException;
import org.json.JSONObject;

class ApproveJoinMenuListener implements MenuItem.OnMenuItemClickListener {
	
	final GameDetailFragment fragment;

	ApproveJoinMenuListener(GameDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		JSONObject json = new JSONObject();
		try {
			json.put("pn", fragment.game.getName());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ProgressDialog dialog = new ProgressDialog(fragment.getActivity());
		dialog.setMessage("Requesting...");
		fragment.serviceHost.postJson("/game/" + fragment.gameId + "/approve", json, new ApproveJoinCallback(this, fragment.getActivity(), dialog));
		
		// Returning false leaves the click unconsumed, so the menu's normal item handling still
		// runs.
		return false;
	}
	
}
