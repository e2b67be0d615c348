package com.dalrerix.yoclubs.ui;

import android.view.View;

/**
 * A tap on one tab of a TabBarHolder.
 */
class TabClickListener implements View.OnClickListener {
	final TabBarHolder holder;
	final int tab;

	TabClickListener(TabBarHolder holder, int tab) {
		this.holder = holder;
		this.tab = tab;
	}

	@Override
	public void onClick(View v) {
		// Only reports the tap; setMode marks the tab.
		holder.selectTab(tab);
	}
}
