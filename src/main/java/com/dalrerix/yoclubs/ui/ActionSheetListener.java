package com.dalrerix.yoclubs.ui;

/**
 * Listener of an ActionSheetDialog: onItemSelected gets the index of the tapped item, onClosed
 * is told when the sheet closes, with true when it was cancelled without a choice.
 */
public interface ActionSheetListener {
	void onItemSelected(ActionSheetDialog sender, int which);

	/**
	 * Follows onItemSelected after a tap, or comes alone on cancel.
	 */
	void onClosed(ActionSheetDialog sender, boolean cancelled);
}
