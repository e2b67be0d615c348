package com.dalrerix.yoclubs.ui;

import android.content.DialogInterface;

/**
 * Reports a choice, or the cancel, of an ActionSheetDialog to its listener.
 */
class ActionSheetClickListener implements DialogInterface.OnClickListener,
		DialogInterface.OnCancelListener {
	final ActionSheetDialog sheet;
	final TabSelectionListener listener;

	ActionSheetClickListener(ActionSheetDialog sheet, TabSelectionListener listener) {
		this.sheet = sheet;
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listener != null) {
			listener.onTabSelected(sheet, which);
			listener.onTabToggled(sheet, false);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (listener != null) {
			listener.onTabToggled(sheet, true);
		}
	}
}
