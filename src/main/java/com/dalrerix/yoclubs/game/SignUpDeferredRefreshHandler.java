/*
 * Handles a sign-up reply: when it carries a game, that game is loaded into the fragment through
 * the repository, a success dialog is shown, and the fragment refreshes after the dialog opens. A
 * reply without a game changes nothing here.
 */
package com.dalrerix.yoclubs.game;

import android.app.AlertDialog;
import android.content.Context;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Game;

import org.json.JSONException;
import org.json.JSONObject;

class SignUpDeferredRefreshHandler extends ToastJsonCallback {

	final GameDetailFragment fragment;
	
	SignUpDeferredRefreshHandler(GameDetailFragment fragment,
			Context context) {
		super(context);
		this.fragment = fragment;
	}
	
	@Override
	public void handleResponse(JSONObject response) throws JSONException {
		if (response.has("game")) {
			fragment.game = Game.load(fragment.repository,response.getJSONObject("game"));
			new AlertDialog.Builder(fragment.getActivity())
			.setTitle("成功").setMessage("您已报名，请按时到场参加比赛").setPositiveButton("确定", null)
			.show();
			fragment.refresh();
		}
	}
}
