/*
 * Pages through the comments of one game. The constructor builds the path
 * "/game/<gameId>/comments", reads items from the "comments" array with a CommentParser bound to
 * the given store, and maps fetch and fetchMore onto BaseFeed's newer and older paging.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.sync.BaseFeed;

public class GameCommentList extends BaseFeed {
    final Game game;

    public GameCommentList(Game _game, ApplicationEx app, ModelStore session) {
        super(app, "game_comments", "/game/" + _game.gameId + "/comments", "comments", new CommentParser(session));
        game = _game;
    }

    public void fetch(int count, ListResponseCallback callback) {
        super.fetchNewer(count, callback);
    }

    public void fetchMore(int count, ListResponseCallback callback) {
        super.fetchOlder(count, callback);
    }
}
