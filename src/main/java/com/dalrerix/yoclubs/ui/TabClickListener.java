package com.dalrerix.yoclubs.ui;

import android.view.View;

/**
 * A tap on one tab of a LoadMoreHolder.
 */
class TabClickListener implements View.OnClickListener {
	final LoadMoreHolder holder;
	final int tab;

	TabClickListener(LoadMoreHolder holder, int tab) {
		this.holder = holder;
		this.tab = tab;
	}

	@Override
	public void onClick(View v) {
		holder.selectTab(tab);
	}
}
