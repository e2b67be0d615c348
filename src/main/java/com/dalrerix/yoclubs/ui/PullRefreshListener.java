/*
 * Connects a SwipeRefreshLayout's pull gesture to BaseFragment.refresh, calling it once for each
 * pull.
 */
package com.dalrerix.yoclubs.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pulling the list down refreshes the fragment.
 */
class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final BaseFragment fragment;

	PullRefreshListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.refresh();
	}
}
