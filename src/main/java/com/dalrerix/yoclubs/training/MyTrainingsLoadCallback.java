/*
 * Handles a page of older trainings for MyTrainingsFragment. A page shorter than 50 ends paging
 * with a done notice, while a full page or a null result keeps it on. A non-empty page makes the
 * fragment reload its list from the manager.
 */
package com.dalrerix.yoclubs.training;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class MyTrainingsLoadCallback implements ListResponseCallback {
	final MyTrainingsFragment fragment;

	MyTrainingsLoadCallback(MyTrainingsFragment myTrainingsFragment) {
		fragment = myTrainingsFragment;
	}

	@Override
	public void onListResult(HttpError error, List result, Object source) {
		if (error != null) {
			// Other errors end the load, so the next page is asked again.
			if (!AccountManager.handleSessionExpired(fragment.getActivity(), error))
				fragment.dismissLoading();
		} else {
			if (result != null && result.size() < 50) {
				fragment.setHasMore(false, "训练全部加载完成");
			} else {
				fragment.setHasMore(true);
			}

			if (result != null && result.size() != 0) {
				fragment.updateTrainingList();
			}
		}
	}
}
