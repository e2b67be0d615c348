/*
 * Pages through one club's join requests at "/club/{id}/applications" and reads items from the
 * "applications" key with ClubApplicationParser, so each one lands in the store. BaseFeed handles
 * the paging and the requests.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.sync.BaseFeed;

public class ClubApplicationTimeLine extends BaseFeed {

    final Club club;

    public ClubApplicationTimeLine(Club club, ApplicationEx application, ModelStore store) {
        super(application, "Club_Appl_TimeLine", "/club/" + club.clubId + "/applications",
                "applications", new ClubApplicationParser(store));
        this.club = club;
    }

    /**
     * loadMore asks for older items and refresh asks for newer ones.
     */
    public void loadMore(int take, ListResponseCallback callback) {
        super.fetchOlder(take, callback);
    }

    public void refresh(int take, ListResponseCallback callback) {
        super.fetchNewer(take, callback);
    }
}
