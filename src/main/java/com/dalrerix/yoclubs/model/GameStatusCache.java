package com.dalrerix.yoclubs.model;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.sync.BaseFeed;

/**
 * Paged status feed for one game, cached under "game_statuses" and fetched from
 * /game/<id>/statuses.
 */
public class GameStatusCache extends BaseFeed {
    final Game game;

    public GameStatusCache(Game game, ApplicationEx application, ModelStore store) {
        super(application, "game_statuses", "/game/" + game.gameId+"/statuses",
                "statuses", new StatusParser(store));
        this.game = game;
    }

    public void fetch(int page, ListResponseCallback callback){
        super.fetchNewer(page, callback);
    }
    public void fetchMore(int page, ListResponseCallback callback){
        super.fetchOlder(page, callback);
    }
}
