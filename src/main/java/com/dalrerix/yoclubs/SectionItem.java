package com.dalrerix.yoclubs;

import com.dalrerix.http.UrlSource;
import com.dalrerix.yoclubs.model.CachedModel;

/**
 * One item of a home section: the loaded model and, while it is unread, its account entry; finished
 * starts false and the unread entry is set later, not by the constructor.
 */
public class SectionItem {
    /**
     * Set only by the constructor; one item belongs to one fragment.
     */
    final MyHomeFragment owner;
    boolean finished;
    UrlSource unreadEntry;
    CachedModel data;

    public SectionItem(final MyHomeFragment owner, final CachedModel data) {
        this.owner = owner;
        this.data = data;
        // unreadEntry is left null here, so callers must assign it before reading it.
        this.finished = false;
    }
}
