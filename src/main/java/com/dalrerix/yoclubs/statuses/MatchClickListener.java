/*
 * Opens the detail screen of the game bound to a match row when that row is clicked, using the
 * holder's context for the navigation.
 */
package com.dalrerix.yoclubs.statuses;

import android.view.View;

import com.dalrerix.yoclubs.common.DetailNavigator;
import com.dalrerix.yoclubs.model.Game;

class MatchClickListener implements View.OnClickListener {
    final MatchHolder holder;
    final Game match;

    MatchClickListener(MatchHolder holder, Game match) {
        this.holder = holder;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        DetailNavigator.openGame(this.holder.context, this.match.getGameId());
    }
}
