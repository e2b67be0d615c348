/*
 * After an older-page fetch, points maxId at the last item so that the next fetchOlder continues
 * below it. It seeds sinceId from the first item only if no earlier fetch has set it. The listener
 * is called in every case.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;

import java.util.List;

import org.json.JSONObject;

class OlderCallback extends TimelineResponseCallback {
	final BaseFeed owner;
	final ListResponseCallback listener;

	OlderCallback(BaseFeed feed, ListResponseCallback listener) {
		super(feed);
		this.owner = feed;
		this.listener = listener;
	}

	@Override
	public void onResult(HttpError err, List items, JSONObject json) {
		super.onResult(err, items, json);
		if ((items != null) && (items.size() > 0)) {
			KeyedItem last = (KeyedItem)items.get(items.size() - 1);
			owner.maxId = last.getKey();

			if (owner.sinceId == null) {
				KeyedItem first = (KeyedItem)items.get(0);
				owner.sinceId = first.getKey();
			}
		}
		listener.onListResult(err, items, json);
	}

}
