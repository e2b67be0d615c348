package com.dalrerix.yoclubs.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;

/**
 * The two-tab bar of the detail lists: the view holds the tabs statuses (tab 0) and comments
 * (tab 1). A tap tells the TabListener; setMode marks the current tab.
 */
public class TabBarHolder {
	final Context context;
	final TextView firstTab;
	final TextView secondTab;
	TabListener listener;

	public TabBarHolder(Context context, View view) {
		this.context = context;
		firstTab = (TextView) view.findViewById(R.id.statuses);
		secondTab = (TextView) view.findViewById(R.id.comments);
		// Tab numbers follow the view ids: statuses is 0, comments is 1.
		firstTab.setOnClickListener(new TabClickListener(this, 0));
		secondTab.setOnClickListener(new TabClickListener(this, 1));
	}

	public void setTabListener(TabListener listener) {
		this.listener = listener;
	}

	/**
	 * Only 0 and 1 mark a tab; any other value unmarks both.
	 */
	public void setMode(int mode) {
		int selected = context.getResources().getColor(R.color.brand_blue);
		int normal = context.getResources().getColor(R.color.text_gray);
		firstTab.setSelected(mode == 0);
		firstTab.setTextColor(mode == 0 ? selected : normal);
		secondTab.setSelected(mode == 1);
		secondTab.setTextColor(mode == 1 ? selected : normal);
	}

	final void selectTab(int tab) {
		// Taps before a listener is set are dropped; a tap does not mark the tab itself.
		if (listener != null) {
			listener.onTabSelected(tab);
		}
	}
}
