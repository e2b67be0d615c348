/*
 * Handles the server reply to a plan update. When the reply carries a game, it is parsed with
 * Game.load against the app's model store and stored on the fragment, and then the screen closes.
 */
package com.dalrerix.yoclubs.game;

import android.content.Context;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Game;

import org.json.JSONException;
import org.json.JSONObject;

class PlanSaveCallback extends ToastJsonCallback {
	
	final GamePlanFragment fragment;
	PlanSaveCallback(GamePlanFragment fragment, Context context,
			String waitMessage) {
		super(context, waitMessage);
		this.fragment = fragment;
	}

	@Override
	public void handleResponse(JSONObject object) throws JSONException {
		// A reply without a "game" key leaves the screen open and the fragment's game unchanged.
		if (object.has("game")) {
			fragment.game = Game.load(fragment.app.getModelStore(), object.getJSONObject("game"));
			fragment.getActivity().finish();
		}
	}

}
