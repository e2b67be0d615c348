/*
 * Handles a next-page response for a training's statuses. Errors are toasted, the page is appended
 * to the fragment's statuses list, and an embedded training replaces fragment.training. The
 * callback then sets the paging state and redraws.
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
 * Appends the next page of statuses and decides from its size whether more remain.
 */
class LoadMoreStatusesCallback implements ListResponseCallback {
	final TrainingDetailFragment fragment;

	LoadMoreStatusesCallback(TrainingDetailFragment trainingDetailFragment) {
		fragment = trainingDetailFragment;
	}

	@Override
	public void onListResult(HttpError error, List result, Object source) {
		if (error != null) {
			if (!AccountManager.handleSessionExpired(fragment.getActivity(),
					error)) {
				Toast.makeText(fragment.getActivity(), "网络错误",
						Toast.LENGTH_LONG).show();
			}
		}

		if (result == null) {
			Toast.makeText(fragment.getActivity(), "网络错误", Toast.LENGTH_LONG)
					.show();
		}

		if (error == null && result != null) {
			// Items are appended only when there is no error, so a failed page leaves the list as
			// it was.
			fragment.statuses.addAll(result);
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

		// Worked case: a page of 4 over 25 statuses turns paging off with the no-more notice. An
		// empty page on an empty list gets the no-status notice. A page of 10, or a null result,
		// keeps paging on.
		if (result != null && result.size() < 10) {
			if (fragment.statuses.size() == 0 && result.size() == 0) {
				fragment.setHasMore(false, R.string.notice_no_status);
			} else {
				fragment.setHasMore(false, R.string.notice_no_more_status);
			}
		} else {
			fragment.setHasMore(true);
		}

		fragment.refreshView();
	}
}
