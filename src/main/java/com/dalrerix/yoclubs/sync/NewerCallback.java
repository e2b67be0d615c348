/*
 * Moves the feed cursors after a newer-page fetch and then forwards the page unchanged to the
 * listener. Empty or failed pages leave the cursors alone.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;

import java.util.List;

import org.json.JSONObject;

class NewerCallback extends TimelineResponseCallback {
	final BaseFeed owner;
	final ListResponseCallback listener;
	final int pageSize;

	NewerCallback(BaseFeed feed, ListResponseCallback listener, int pageSize) {
		super(feed);
		this.owner = feed;
		this.listener = listener;
		this.pageSize = pageSize;
	}

	@Override
	public void onResult(HttpError err, List items, JSONObject response) {
		super.onResult(err, items, response);
		if ((items == null) || (items.size() == 0)) {
			listener.onListResult(err, items, response);

		} else {


			// A short page sets sinceId from the first item and fills maxId from the last item
			// only if maxId is unset. A full page, such as 20 of 20, resets both, so older paging
			// then continues below this page.
			if (items.size() < pageSize) {
				KeyedItem firstItem = (KeyedItem)items.get(0);
				owner.sinceId = firstItem.getKey();

				if (owner.maxId == null) {
					KeyedItem lastItem = (KeyedItem)items.get(items.size() - 1);
					owner.maxId = lastItem.getKey();
				}
			} else if (items.size() >= pageSize) {
				KeyedItem firstItem = (KeyedItem)items.get(0);
				owner.sinceId = firstItem.getKey();

				KeyedItem lastItem = (KeyedItem)items.get(items.size() - 1);
				owner.maxId = lastItem.getKey();
			} 

			listener.onListResult(err, items, response);
		}

	}

}
