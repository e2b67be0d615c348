/*
 * Handles a sign-up reply: when it carries a game, that game is reloaded into the fragment through
 * the repository, the fragment refreshes, and then a success dialog with a single confirm button
 * is shown. Replies lacking a game are ignored.
 */
package com.dalrerix.yoclubs.game;

import android.app.AlertDialog;
import android.content.Context;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Game;

import org.json.JSONException;
import org.json.JSONObject;

class SignUpResponseHandler extends ToastJsonCallback {

	final GameDetailFragment fragment;
	
	SignUpResponseHandler(GameDetailFragment fragment,
			Context context) {
		super(context);
		this.fragment = fragment;
	}
	
	@Override
	public void handleResponse(JSONObject response) throws JSONException {
		if (response.has("game")) {
			fragment.game = Game.load(fragment.repository, response.getJSONObject("game"));
			fragment.refresh();
			new AlertDialog.Builder(fragment.getActivity())
			.setTitle("成功").setMessage("您已报名，请按时到场参加比赛").setPositiveButton("确定", null)
			.show();
		}
	}
}
