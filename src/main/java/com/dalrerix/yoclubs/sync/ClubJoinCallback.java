/*
 * Receives the Club loaded for persistChanges and adds its id to the account user's club list if
 * it is absent. onResponse casts the response data to Club.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.model.Club;

class ClubJoinCallback extends CancellableTask {
    final ClubHomeSync owner;

    ClubJoinCallback(ClubHomeSync _owner) {
        super();
        owner = _owner;
    }

    public void onTeamJoined(Club team) {
        owner.accountManager.getUser().addClubIfAbsent(team.getClubId());
    }

    @Override
    public void onResponse(Object data) {
        onTeamJoined((Club)data);
    }
}
