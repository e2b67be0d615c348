/*
 * Handles a next-page response for a training's comments. Errors are toasted, the page is appended
 * to the fragment's comments list, and an embedded training replaces fragment.training. The
 * callback then sets the paging state and redraws through refreshView.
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
 * Appends the next page of comments; 20 is the page size used to detect the end.
 */
class LoadMoreCommentsCallback implements ListResponseCallback {
	final TrainingDetailFragment fragment;

	LoadMoreCommentsCallback(TrainingDetailFragment trainingDetailFragment) {
		fragment = trainingDetailFragment;
	}

	@Override
	public void onListResult(HttpError error, List result, Object source) {
		if (error != null) {
			// handleSessionExpired returns true when it has dealt with the error itself, so the
			// code toast appears only when it returns false.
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
			// Items are appended only when there is no error, so a failed page leaves the list
			// unchanged.
			fragment.comments.addAll(result);
		}
		
		try {
			JSONObject json =(JSONObject)source;
			
			if (json.has("training")) {
				fragment.training = Training.fromJson(fragment.repository,
						json.getJSONObject("training"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Worked case: a page of 7 with 30 comments loaded turns paging off with the this-page
		// notice. An empty page on an empty list gets the empty notice. A page of 20, or a null
		// result, keeps paging on.
		if (result != null && result.size() < 20) {
			if (fragment.comments.size() == 0 && result.size() == 0) {
				fragment.setHasMore(false, R.string.notice_no_image);
			} else {
				fragment.setHasMore(false, R.string.notice_this_page_has_more);
			}
		} else {
			fragment.setHasMore(true);
		}

		fragment.refreshView();
	}
}
