/*
 * One object serves as both the item-click and the cancel listener of the AlertDialog that
 * ActionSheetDialog.show builds, and it forwards each event to the ActionSheetListener with the
 * sheet as sender.
 */
package com.dalrerix.yoclubs.ui;

import android.content.DialogInterface;

/**
 * Reports a choice, or the cancel, of an ActionSheetDialog to its listener.
 */
class ActionSheetClickListener implements DialogInterface.OnClickListener,
		DialogInterface.OnCancelListener {
	final ActionSheetDialog sheet;
	final ActionSheetListener listener;

	ActionSheetClickListener(ActionSheetDialog sheet, ActionSheetListener listener) {
		this.sheet = sheet;
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A tap reports the index first and then onClosed with false. A null listener turns both
		// this event and a cancel into no-ops.
		if (listener != null) {
			listener.onItemSelected(sheet, which);
			listener.onClosed(sheet, false);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (listener != null) {
			listener.onClosed(sheet, true);
		}
	}
}
