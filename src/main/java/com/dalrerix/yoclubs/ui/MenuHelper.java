package com.dalrerix.yoclubs.ui;

import android.content.Context;
import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

/**
 * Wires a menu item to a View.OnClickListener. The item gets an action view (its icon, else its
 * title) when it has none, so the listener receives a view to anchor popups on; a tap on the item
 * in the overflow calls the listener with that view too.
 */
public class MenuHelper {

	public static void setupMenuItem(Context context, MenuItem item, View.OnClickListener listener) {
		// An action view set in the menu resource is kept; only its click listener is replaced.
		View actionView = MenuItemCompat.getActionView(item);
		if (actionView == null) {
			if (item.getIcon() != null) {
				// actionButtonStyle makes the button look like an ordinary action bar item; the
				// title serves as its content description.
				ImageButton button = new ImageButton(context, null, android.R.attr.actionButtonStyle);
				button.setImageDrawable(item.getIcon());
				button.setContentDescription(item.getTitle());
				actionView = button;
			} else {
				Button button = new Button(context, null, android.R.attr.actionButtonStyle);
				button.setText(item.getTitle());
				actionView = button;
			}
			MenuItemCompat.setActionView(item, actionView);
		}
		actionView.setOnClickListener(listener);
		// In the overflow the action view is not shown, yet the listener still gets it as its
		// view.
		item.setOnMenuItemClickListener(new MenuClickListener(listener, actionView));
	}
}
