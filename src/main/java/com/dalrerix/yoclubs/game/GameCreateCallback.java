/*
 * Handles the reply to creating a game: if the reply has a "game" object, it is loaded into the
 * application's model store, a success toast is shown and the hosting activity is closed. A reply
 * without one leaves the screen open.
 */
package com.dalrerix.yoclubs.game;

import android.content.Context;
import android.widget.Toast;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Game;

import org.json.JSONException;
import org.json.JSONObject;

class GameCreateCallback extends ToastJsonCallback {
	
	final GameCreateFragment fragment;

	GameCreateCallback(GameCreateFragment fragment, Context context, String message) {
		super(context, message);
		this.fragment = fragment;
	}
	
	@Override
	public void handleResponse(JSONObject json) throws JSONException {
		if ( json.has("game") ) {
			Game.load(fragment.app.getModelStore(), json.getJSONObject("game"));
			Toast.makeText(fragment.getActivity(), "比赛创建成功", Toast.LENGTH_LONG).show();
			fragment.getActivity().finish();
		}
	}
}
