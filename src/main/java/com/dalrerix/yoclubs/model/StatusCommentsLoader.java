/*
 * Feeds the comments of one status through BaseFeed. The feed is named "status_comments", its path
 * holds the status id, its item array is "comments" and CommentParser builds the items. refresh
 * fetches newer pages and loadMore older pages, up to count items each.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.sync.BaseFeed;

public class StatusCommentsLoader extends BaseFeed {
	final Status status;

	public StatusCommentsLoader(Status status, ApplicationEx context, ModelStore repository) {
		super(context, "status_comments", "/statuses/"
				+ status.statusId + "/show_comments",
				"comments", new CommentParser(repository));
		this.status = status;
	}

	public void refresh(int count, ListResponseCallback callback) {
		super.fetchNewer(count, callback);
	}
	public void loadMore(int count, ListResponseCallback callback) {
		super.fetchOlder(count, callback);
	}
}
