/*
 * Holds one club timeline event, identified by its id. ClubEventParser fills the package-private
 * fields and ClubHomeSync reads them; events are ordered by comparing ids without regard to case,
 * and getUrl returns the club id.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.UrlSource;

public class ClubEvent implements UrlSource, KeyedItem {
    String id;
    String clubId;
    int eventType;
    EventOverview overview;

    public ClubEvent(String _id) {
        id = _id;
    }

    @Override
    public int compareKey(KeyedItem o) {
        // Compares against the other item's key, ignoring case.
        return id.compareToIgnoreCase(o.getKey());
    }

    @Override
    public String getUrl() {
        return clubId;
    }

    @Override
    public String getKey() {
        return id;
    }
    public String getEventKey() { return id; }
}
