package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;

import java.util.List;

/**
 * Merges the fetched trainings into the feed before the inner callback runs, then syncs account
 * fields afterwards.
 */
class TimelineCallback implements ListResponseCallback {
    final TrainingFeed game;
    final ListResponseCallback callback;

    TimelineCallback(TrainingFeed _game, ListResponseCallback inner) {
        game = _game;
        callback = inner;
    }

    @Override
    public void onListResult(HttpError error, List data, Object state) {
        if (null != error) {
            // The inner callback receives the error and null data.
            callback.onListResult(error, null, state);
        } else {
            if (data.size() == 0) {
                // nothing to do
                callback.onListResult(null, data, state);
            }
            else {
                ChangeSet diff = game.toItemMap(data);
                game.mergeTrainings(diff);

                callback.onListResult(null, data, state);

                game.syncAccountFields();
            }
        }
    }
}
