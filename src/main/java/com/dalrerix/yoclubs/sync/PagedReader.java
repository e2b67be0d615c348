/*
 * Reads a list endpoint by page number rather than by cursor. Each request sends page and count,
 * and PagedReaderCallback parses the reply under listKey.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.http.QueryBuilder;
import com.dalrerix.yoclubs.ApplicationEx;

public class PagedReader {
	private ApplicationEx app;

	private String path;
	String listKey;
	PageParser parser;

	private int pageSize = 20;
	/**
	 * Starts at -1, so calling loadNextPage without loadFirstPage asks for page 0.
	 */
	private int page = -1;

	String tag; 

	public PagedReader(ApplicationEx app, String tag, String path, String listKey, PageParser parser) {
		this.path = path;
		this.listKey = listKey;
		this.parser = parser;

		this.tag = tag;
		this.app = app;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;

	}
	
	private void fetchPage(ListResponseCallback handler) {
		
		QueryBuilder qb = new QueryBuilder();

		qb.put("page", page);
		qb.put("count", pageSize);

		app.getServiceManager().getJson(path, qb.toString(), new PagedReaderCallback(this, handler));
	}

	public void loadNextPage(ListResponseCallback handler) {
		// The counter advances before the request, so the next call does not retry a failed page.
		page++;
		fetchPage(handler);
	}

	public void loadFirstPage(ListResponseCallback handler) {
		page = 0;
		fetchPage(handler);
	}


}
