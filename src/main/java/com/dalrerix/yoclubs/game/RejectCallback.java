/*
 * Handles the server reply to a reject request: when the reply carries a "game" object, it is
 * loaded into the detail fragment's repository, becomes the fragment's current game, and the
 * fragment's views are refreshed.
 */
package com.dalrerix.yoclubs.game;

import android.app.ProgressDialog;
import android.content.Context;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Game;

import org.json.JSONException;
import org.json.JSONObject;

class RejectCallback extends ToastJsonCallback {

	final RejectMenuListener menuListener;

	RejectCallback(RejectMenuListener menuListener, Context context, ProgressDialog dialog) {
		super(context, dialog);
		this.menuListener = menuListener;
	}

	@Override
	public void handleResponse(JSONObject json) throws JSONException {
		// A reply without a "game" key leaves the fragment's game and views as they were.
		if ( json.has("game") ){
			
			menuListener.fragment.game = Game.load(menuListener.fragment.repository, json.getJSONObject("game"));
			menuListener.fragment.refreshViews();
		}
	
	}
}
