/*
 * Fetches pages of a timeline from the service by cursor. fetchNewer sends count and since_id,
 * fetchOlder sends count and max_id. Replies go to NewerCallback or OlderCallback, which parse the
 * page with parser under listKey, move the shared maxId and sinceId cursors, and then pass the
 * items to the caller's handler.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.http.QueryBuilder;
import com.dalrerix.yoclubs.ApplicationEx;

public class BaseFeed {
	final String listKey;
	PageParser parser;
	private final String name;
	
	private String path;

	/**
	 * Both cursors start null, so the first request of either kind sends only count.
	 */
	protected String maxId = null;
	protected String sinceId = null;

	protected ApplicationEx app;

	public BaseFeed(ApplicationEx app, String tag, String url, String listKey, PageParser parser) {

		this.path = url;
		this.listKey = listKey;
		this.parser = parser;

		this.name = tag;

		this.app = app;
	}

	protected void fetchNewer(int pageSize, ListResponseCallback handler) {

		QueryBuilder qb = new QueryBuilder();

		qb.put("count", pageSize);
		if (sinceId != null) {
			qb.put("since_id", sinceId);
		}

		app.getServiceManager().getJson(this.path, qb.toString(), new NewerCallback(this, handler, pageSize));
	}

	protected void fetchOlder(int pageSize, ListResponseCallback handler) {
		QueryBuilder qb = new QueryBuilder();

		qb.put("count", pageSize);
		if (maxId != null) {
			qb.put("max_id", maxId);
		}
		app.getServiceManager().getJson(this.path, qb.toString(), new OlderCallback(this, handler));
	}
	

}
