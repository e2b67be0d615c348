/*
 * Forwards both data change and invalidation from an adapter to HorizontalListView.onDataChanged,
 * so its item views are rebuilt on the next layout.
 */
package com.dalrerix.yoclubs.ui;

import android.database.DataSetObserver;

/**
 * Rebuilds a HorizontalListView when its adapter's data changes.
 */
class HorizontalDataObserver extends DataSetObserver {
	final HorizontalListView view;

	HorizontalDataObserver(HorizontalListView view) {
		this.view = view;
	}

	@Override
	public void onChanged() {
		view.onDataChanged();
	}

	@Override
	public void onInvalidated() {
		view.onDataChanged();
	}
}
