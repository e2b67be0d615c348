/*
 * Receives the server reply to a score submission. It loads the returned "game" object into the
 * application's model store, reached through the listener, holder and fragment chain. It then
 * finishes the score screen's activity.
 */
package com.dalrerix.yoclubs.game;

import android.content.Context;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Game;

import org.json.JSONException;
import org.json.JSONObject;

class ScoreSubmitCallback extends ToastJsonCallback {

	final SubmitClickListener listener;

	ScoreSubmitCallback(SubmitClickListener listener, Context context, String message) {
		super(context, message);
		this.listener = listener;
	}

	@Override
	public void handleResponse(JSONObject json) {

		try
		{
			Game.load(listener.holder.fragment.app.getModelStore(), json.getJSONObject("game"));
		}
		catch (JSONException e) {
			
		}
		// The activity is finished even when the reply has no readable game object, because the
		// JSONException is caught above.
		listener.holder.fragment.getActivity().finish();
	}
}
