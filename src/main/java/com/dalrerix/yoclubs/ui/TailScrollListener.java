package com.dalrerix.yoclubs.ui;

import android.widget.AbsListView;

/**
 * Loads the next page in LoadMode.Auto_load once the last row, the footer, comes into view.
 */
class TailScrollListener implements AbsListView.OnScrollListener {
	final BaseFragment fragment;

	TailScrollListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// The visibleItemCount check stops a request before any rows are laid out. This fires on
		// every scroll callback while the end is visible.
		if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			fragment.requestMore(LoadMode.Auto_load);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
