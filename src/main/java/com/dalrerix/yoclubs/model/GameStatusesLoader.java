/*
 * Feeds the statuses of one game through BaseFeed, built with the name "game_statuses", the path
 * "/game/<gameId>/statuses", the key "statuses" and a StatusParser. fetch and fetchMore pass
 * straight through to fetchNewer and fetchOlder.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.sync.BaseFeed;

public class GameStatusesLoader extends BaseFeed {
    final Game game;

    public GameStatusesLoader(Game game, ApplicationEx application, ModelStore store) {
        // The path is built from game.gameId in the constructor, so that id must already be set.
        super(application, "game_statuses", "/game/" + game.gameId+"/statuses",
                "statuses", new StatusParser(store));
        this.game = game;
    }

    public void fetch(int count, ListResponseCallback callback){
        super.fetchNewer(count, callback);
    }
    public void fetchMore(int count, ListResponseCallback callback){
        super.fetchOlder(count, callback);
    }
}
