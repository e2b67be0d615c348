/*
 * Wraps a list callback for older pages of a training feed. Errors and empty pages go straight to
 * the inner callback; a non-empty page is turned into a ChangeSet and merged into the owner before
 * the inner callback runs, and account fields are synced only after that.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;

import java.util.List;

class TrainingOlderCallback implements ListResponseCallback {
    final TrainingFeed owner;
    final ListResponseCallback callback;

    TrainingOlderCallback(TrainingFeed _owner, ListResponseCallback inner) {
        owner = _owner;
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
                // The merge runs before the inner callback, so the callback already sees the
                // merged trainings.
                ChangeSet diff = owner.toItemMap(data);
                owner.mergeTrainings(diff);

                callback.onListResult(null, data, state);

                // Runs only for non-empty pages, so an empty page leaves the account fields
                // unchanged.
                owner.syncAccountFields();
            }
        }
    }
}
