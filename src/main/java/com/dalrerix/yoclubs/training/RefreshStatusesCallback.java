/*
 * Handles the first-page response for a training's statuses. Errors not taken by the session check
 * show a network error toast, and a good page updates the statuses list and the paging state. An
 * embedded training replaces fragment.training, then the loading indicator is dismissed before the
 * redraw.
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
 * Same flow as the comment refresh but for statuses, using a page size of 10.
 */
class RefreshStatusesCallback implements ListResponseCallback {
	final TrainingDetailFragment fragment;

	RefreshStatusesCallback(TrainingDetailFragment trainingDetailFragment) {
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
			// A full page of 10 or more replaces the statuses; a shorter page is placed ahead of
			// them.
			if (result.size() >= 10) {
				// Worked case: 12 returned replace whatever was listed. 4 returned over 15 listed
				// give those 4 followed by the 15, 19 in all.
				fragment.statuses.clear();				

				fragment.statuses.addAll(result);				

				fragment.setHasMore(true);
			} else {
				// Only an empty response on an empty list gets the no-status notice; other short
				// pages get the no-more notice.
				if (fragment.statuses.size() == 0 && result.size() == 0) {
					fragment.setHasMore(false, R.string.notice_no_status);
				} else {
					fragment.setHasMore(false,
							R.string.notice_no_more_status);
				}

				fragment.statuses.addAll(0, result);
			}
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

		fragment.dismissLoading();

		fragment.refreshView();
	}
}
