package com.dalrerix.yoclubs;

import com.dalrerix.http.UrlSource;
import com.dalrerix.yoclubs.model.CachedModel;

/**
 * Holds one pending request for its owning host; finished starts false and the request source is
 * set later, not by the constructor.
 */
public class RequestState {
    final MyHomeFragment owner;
    boolean finished;
    UrlSource request;
    CachedModel data;

    public RequestState(final MyHomeFragment owner, final CachedModel data) {
        this.owner = owner;
        this.data = data;
        this.finished = false;
    }
}
