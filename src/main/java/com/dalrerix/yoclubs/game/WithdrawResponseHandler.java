/*
 * Handles a withdrawal reply: a game in the response replaces the fragment's game through the
 * repository, the fragment refreshes, and a dialog expressing regret at the withdrawal is shown.
 * Responses without a game cause no change at all.
 */
package com.dalrerix.yoclubs.game;

import android.app.AlertDialog;
import android.content.Context;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Game;

import org.json.JSONException;
import org.json.JSONObject;

class WithdrawResponseHandler extends ToastJsonCallback {

	final GameDetailFragment fragment;
	
	WithdrawResponseHandler(GameDetailFragment fragment,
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
					.setTitle("退赛").setMessage("我们为您的退赛表示遗憾").setPositiveButton("确定", null)
					.show();
		}
	}
}
