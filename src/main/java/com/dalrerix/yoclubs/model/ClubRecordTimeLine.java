/*
 * Pages through a club's records at "/club/{id}/records" and parses each item with NewsItemParser.
 * loadNewer and loadOlder satisfy FeedLoader by forwarding to BaseFeed's fetchNewer and
 * fetchOlder.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.sync.BaseFeed;
import com.dalrerix.yoclubs.sync.FeedLoader;

public class ClubRecordTimeLine extends BaseFeed implements FeedLoader {

    final Club club;

    public ClubRecordTimeLine(Club club, ApplicationEx application, ModelStore store) {
        super(application, "club_recoreds", "/club/" + club.clubId + "/records",
                "records", new NewsItemParser(store));
        this.club = club;
    }

    @Override
    public void loadNewer(int take, ListResponseCallback callback) {
        super.fetchNewer(take, callback);
    }

    @Override
    public void loadOlder(int take, ListResponseCallback callback) {
        super.fetchOlder(take, callback);
    }
}
