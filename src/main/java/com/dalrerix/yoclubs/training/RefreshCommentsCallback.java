/*
 * Handles the first-page response for a training's comments. It shares the comments list, training
 * field and refreshView with LoadMoreCommentsCallback. Unlike that callback, it also dismisses the
 * loading indicator before redrawing.
 */
package com.dalrerix.yoclubs.training;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.Training;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the first page of comments: a full page of 20 or more replaces the list, and a shorter
 * one is placed ahead of the existing items.
 */
class RefreshCommentsCallback implements ListResponseCallback {
	final TrainingDetailFragment fragment;

	RefreshCommentsCallback(TrainingDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onListResult(HttpError error, List result, Object source) {
		if (error != null) {
			if (!AccountManager.handleSessionExpired(fragment.getActivity(),
					error)) {
				Toast.makeText(fragment.getActivity(),
						"服务器错误：" + error.getCode(), Toast.LENGTH_SHORT)
						.show();
			}
		}

		if (result == null) {
			Toast.makeText(fragment.getActivity(), "网络错误", Toast.LENGTH_LONG)
					.show();
		}

		if (error == null && result != null) {
			// Worked case: 25 returned clears the list, holds those 25 and keeps paging on. 3
			// returned over 40 existing puts the 3 first, 43 in all, and turns paging off.
			if (result.size() >= 20) {
				fragment.comments.clear();				

				fragment.comments.addAll(result);

				fragment.setHasMore(true);
			} else {
				// The empty notice needs both the list and the response to be empty; any other
				// short page gets the this-page notice.
				if (fragment.comments.size() == 0 && result.size() == 0) {
					fragment.setHasMore(false, R.string.notice_no_image);
				} else {
					fragment.setHasMore(false,
							R.string.notice_this_page_has_more);
				}

				fragment.comments.addAll(0, result);
			}
		}
		try {
			JSONObject json =(JSONObject)source;
			
			// An embedded training replaces fragment.training before the redraw, whether or not
			// the list changed.
			if (json.has("training")) {
				fragment.training = Training.fromJson(fragment.repository,
						json.getJSONObject("training"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		fragment.dismissLoading();

		fragment.refreshView();
	}
}
