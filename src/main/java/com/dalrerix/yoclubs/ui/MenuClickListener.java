package com.dalrerix.yoclubs.ui;

import android.view.MenuItem;
import android.view.View;

/**
 * Passes a menu item click to the View.OnClickListener given to MenuHelper.
 */
class MenuClickListener implements MenuItem.OnMenuItemClickListener {
	final View.OnClickListener listener;
	final View view;

	MenuClickListener(View.OnClickListener listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Returning true marks the click handled, so the menu passes it on no further.
		listener.onClick(view);
		return true;
	}
}
