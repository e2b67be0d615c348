/*
 * Loads the club's status feed in pages of 10 through a FeedLoader, with newer items added at the
 * head and older ones at the tail. The handlers write into the shared statuses list and refresh
 * the fragment.
 */
package com.dalrerix.yoclubs.club;

import android.util.Log;

import com.dalrerix.yoclubs.sync.FeedLoader;

import java.util.List;

class ClubStatusTimeline {
	final ClubInfoFragment fragment;
	List statuses;

	private FeedLoader statusesTimeline;

	public ClubStatusTimeline(ClubInfoFragment fragment, List statuses, FeedLoader statusesTimeline) {
		this.fragment = fragment;
		this.statuses = statuses;
		this.statusesTimeline = statusesTimeline;
	}

	final void loadHeadStatuses() {
		statusesTimeline.loadNewer(10, new StatusHeadLoadHandler(this));
	}

	final void loadTailStatuses() {
		if (this.statusesTimeline == null) {
			Log.d("ClubInfoFragment", "loadTailStatuses: statuses timeline is null");
		}
		statusesTimeline.loadOlder(10, new StatusTailLoadHandler(this));
	}
}
