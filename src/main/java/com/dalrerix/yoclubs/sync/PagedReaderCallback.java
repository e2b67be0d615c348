/*
 * Parses a paged-list reply into items with the reader's parser and reports them once to the
 * listener. An HttpError is added when the reply is null, carries a nonzero result, or cannot be
 * read.
 */
package com.dalrerix.yoclubs.sync;

import android.util.Log;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.http.RequestCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PagedReaderCallback implements RequestCallback {

	final PagedReader owner;
	final ListResponseCallback listener;

	PagedReaderCallback(PagedReader reader, ListResponseCallback listener) {
		this.owner = reader;
		this.listener = listener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onError(Exception e) {
		// Failures arrive with an empty list and a null response rather than with null items.
		Log.v("PagerReader", "onFailure");

		HttpError err = new HttpError(e.getMessage(), e);
		listener.onListResult(err, new ArrayList(), null);
	}

	@Override
	public void onSuccess(JSONObject response) {
		
		HttpError err = null;
		ArrayList items = new ArrayList();
		try {
			if (response == null) {
				err = new HttpError("response is null", -1);
			} else if (response.getInt("result") != 0) {
				int code = response.getInt("result");				
				err = new HttpError("network error", code);
			} else {
				Log.d("PagerReader" + this.owner.tag, response.toString());

				JSONArray jarray = response.getJSONArray(owner.listKey);
				if (jarray == null) {
					err = new HttpError("server error", -1);
					
				} else {
					for (int i = 0; i < jarray.length(); ++i) {
						JSONObject json = jarray.getJSONObject(i);
						Object item = owner.parser.parse(json);
						// Entries for which the parser returns null are dropped. Entries read
						// before a JSON failure stay in the list that is passed along with the
						// error.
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
		listener.onListResult(err, items, response);
	}

	@Override
	public void onFinish() {
		
	}

}
