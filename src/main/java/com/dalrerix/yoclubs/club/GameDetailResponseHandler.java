/*
 * Receives a fetched game and, if it is complete, opens its detail screen after closing the
 * progress dialog.
 */
package com.dalrerix.yoclubs.club;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.game.GameDetailActivity;
import com.dalrerix.yoclubs.model.Game;

class GameDetailResponseHandler extends CancellableTask {
	final ClubInfoFragment fragment;
	final ProgressDialog dialog;
	final Context context;
	final String gameId;

	GameDetailResponseHandler(ClubInfoFragment fragment,
			ProgressDialog dialog, Context context, String gameId) {
		super();
		this.fragment = fragment;
		this.dialog = dialog;
		this.context = context;
		this.gameId = gameId;
	}

	public void onGameFetched(Game newModel) {
		// The dialog is dismissed first, whatever the outcome, so it does not outlive the request.
		dialog.dismiss();
		// A failed load (null) or a game missing its host or guest opens nothing, and no message is
		// shown.
		if (newModel != null && newModel.getHost() != null
				&& newModel.getGuest() != null) {
			Intent intent = new Intent(this.context, GameDetailActivity.class);
			// The detail screen gets the ID given to this handler, not one read from the fetched
			// model, and is started from the stored context.
			intent.putExtra("game_id", this.gameId);
			context.startActivity(intent);
		}
	}

	@Override
	public void onResponse(Object obj) {
		onGameFetched((Game) obj);
	}
}
