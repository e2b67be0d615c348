/*
 * Shows a loading dialog while a game loads, then opens the game's detail screen with its id. The
 * context must be able to show a dialog and start an activity, as an activity can.
 */
package com.dalrerix.yoclubs.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.game.GameDetailActivity;
import com.dalrerix.yoclubs.model.Game;

final class GameOpenCallback extends CancellableTask {
    final Context context;
    /**
     * Stays null until onStart runs, which is why it is checked before dismissing.
     */
    ProgressDialog progressDialog = null;

    GameOpenCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();

        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(context.getResources().getString(
                R.string.loading));
        progressDialog.show();
    }

    /**
     * The empty body means the base delivery step does nothing here; the result is handled only in
     * onResponse.
     */
    @Override
    public void deliver(Object game) {
    }
    
    @Override
    public void onResponse(Object game) {
        // A failed load also ends here, with null: the dialog closes and nothing opens.
        if (progressDialog != null)
            progressDialog.dismiss();
        if (game == null)
            return;

        Intent intent = new Intent();
        intent.setClass(context, GameDetailActivity.class);
        // The detail screen must read the id under this same "game_id" key.
        intent.putExtra("game_id", ((Game) game).getGameId());
        context.startActivity(intent);
    }
}
