/*
 * Does the shared parsing for the cursor feeds. onError and onSuccess are final and both end in
 * onResult, which subclasses override to move the cursors and forward the page. Items are parsed
 * with the feed's parser under its listKey and cast to KeyedItem.
 */
package com.dalrerix.yoclubs.sync;

import android.util.Log;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TimelineResponseCallback implements RequestCallback {

	final BaseFeed feed;

	TimelineResponseCallback(BaseFeed feed) {
		this.feed = feed;
	}


	@Override
	public void onStart() {}

	/**
	 * Does nothing here. NewerCallback and OlderCallback call it first, before their own logic.
	 */
	public void onResult(HttpError err, List items, JSONObject response) {}

	@Override
	public final void onError(Exception e) {
		Log.v("TimeLine", "onFailure");

		HttpError err = new HttpError(e.getMessage(), e);
		// A failed request still hands onResult an empty, non-null list, so GameOlderCallback can
		// call size without a null check.
		onResult(err, new ArrayList(), null);
	}

	@Override
	public final void onSuccess(JSONObject response) {
		HttpError err = null;
		ArrayList items = new ArrayList();
		try {
			if (response == null) {
				err = new HttpError("response is null", -1);
			} else if (response.getInt("result") != 0) {
				int code = response.getInt("result");				
				err = new HttpError("network error", code);
			} else {

				JSONArray jarray = response.getJSONArray(feed.listKey);
				if (jarray == null) {
					err = new HttpError("server error", -1);
				} else {

					for (int i = 0; i < jarray.length(); ++i) {
						JSONObject json = jarray.getJSONObject(i);
						KeyedItem item = (KeyedItem)feed.parser.parse(json);
						if (item != null) {
							items.add(item);
						}
					}					
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			err = new HttpError("server error", e);
		}
		onResult(err, items, response);

	}

	@Override
	public void onFinish() {
	}
}
