package com.dalrerix.yoclubs.ui;

/**
 * Listener of an ActionSheetDialog: onTabSelected gets the index of the tapped item, onTabToggled
 * is told when the sheet closes, with true when it was cancelled without a choice.
 */
public interface TabSelectionListener {
	void onTabSelected(ActionSheetDialog sender, int which);

	void onTabToggled(ActionSheetDialog sender, boolean cancelled);
}
