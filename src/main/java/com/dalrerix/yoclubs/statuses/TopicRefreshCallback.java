/*
 * Merges a refreshed first page into TopicFragment's topicItems, sets the paging state, and always
 * ends by dismissing the loading indicator and redrawing the list, errors included.
 */
package com.dalrerix.yoclubs.statuses;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class TopicRefreshCallback implements ListResponseCallback {

	TopicRefreshCallback(TopicFragment fragment) {
		super();
		this.fragment = fragment;
	}

	TopicFragment fragment;

	@Override
	public void onListResult(HttpError error, List values, Object raw) {
		if (error != null) {
			if (!AccountManager.handleSessionExpired(fragment.getActivity(),
					error))
				Toast.makeText(fragment.getActivity(), "网络错误",
						Toast.LENGTH_LONG).show();
		} else if (values == null) {
			Toast.makeText(fragment.getActivity(), "网络错误", Toast.LENGTH_LONG)
					.show();
		}

		if (error == null && values != null) {
			// 如果刷新了一整页，其它的最久的缓存将落后于当前最新的一批，所以清除缓存
			if (values.size() >= 10) {
				fragment.topicItems.clear();
				fragment.topicItems.addAll(values);
				fragment.setHasMore(true);
			} else {
				// This check runs before the insert, so it sees the old list: 0 kept and 0 new
				// shows the no-messages text, while 0 kept and 3 new shows the pull-to-refresh
				// hint.
				if (fragment.topicItems.size() == 0 && values.size() == 0)
					fragment.setHasMore(false, R.string.nomessage);
				else
					fragment.setHasMore(false, R.string.loadmore_end_with_pullrefresh);

				fragment.topicItems.addAll(0, values);
			}
		}
		fragment.dismissLoading();
		fragment.refreshList();
	}

}
