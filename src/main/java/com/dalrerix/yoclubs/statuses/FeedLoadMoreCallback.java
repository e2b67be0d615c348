/*
 * Appends a page of older feed entries to StatusFragment's shared feedItems list and redraws the
 * adapter; a page shorter than 10, the count StatusFragment requests, ends paging, as a page of 7
 * would.
 */
package com.dalrerix.yoclubs.statuses;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;

import java.util.List;

class FeedLoadMoreCallback implements ListResponseCallback {
	
	FeedLoadMoreCallback(StatusFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	StatusFragment fragment;

	@Override
	public void onListResult(HttpError error, List values, Object raw) {
		if (error != null)
		{
			// The toast with the error code shows only when handleSessionExpired returns false.
			if (!AccountManager.handleSessionExpired(fragment.getActivity(), error))
				Toast.makeText(fragment.getActivity(), "服务器错误：" + String.valueOf(error.getCode()), Toast.LENGTH_SHORT).show();
			fragment.setHasMore(true);
		}
		else if (values != null)
		{
			if (values.size() > 0) {
				fragment.feedItems.addAll(values);
				fragment.appendItems(fragment.feedItems);
				fragment.adapter.notifyDataSetChanged();
			}
			
			if(values.size() < 10)
			{
				fragment.setHasMore(false, "加载完成，试试下拉刷新");
			}
			else
			{
				fragment.setHasMore(true);
			}
		}
	}



}
