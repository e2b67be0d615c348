/*
 * Appends a page of older topic statuses to topicItems, sets the paging state from the page size,
 * then redraws the list.
 */
package com.dalrerix.yoclubs.statuses;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class TopicLoadMoreCallback implements ListResponseCallback {

	TopicLoadMoreCallback(TopicFragment fragment) {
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
			fragment.topicItems.addAll(values);
		}

		// 判断是否全部加载
		if (values != null && values.size() < 10) {
			// A short page ends paging, and the no-messages text shows only when both the list and
			// this page are empty; 20 kept and 3 new gives the pull-to-refresh hint.
			if (fragment.topicItems.size() == 0 && values.size() == 0)
				fragment.setHasMore(false, R.string.nomessage);
			else
				fragment.setHasMore(false, R.string.loadmore_end_with_pullrefresh);
		} else {
			// Also reached when values is null, so paging stays on after a failed request.
			fragment.setHasMore(true);
		}
		fragment.refreshList();
	}

}
