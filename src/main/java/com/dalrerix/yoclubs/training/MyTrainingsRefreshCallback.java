/*
 * Handles a newer-trainings response for MyTrainingsFragment. Errors not taken by the session
 * check are toasted with their code, and a non-empty result reloads the list from the manager. The
 * refresh flag set by the fragment decides whether the loading indicator is dismissed.
 */
package com.dalrerix.yoclubs.training;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class MyTrainingsRefreshCallback implements ListResponseCallback {
	final boolean refresh;
	final MyTrainingsFragment fragment;

	MyTrainingsRefreshCallback(MyTrainingsFragment myTrainingsFragment,
			boolean reset) {
		fragment = myTrainingsFragment;
		refresh = reset;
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
		if (result != null && result.size() != 0) {
			fragment.updateTrainingList();
		}
		if (refresh) {
			fragment.dismissLoading();
		}
	}
}
