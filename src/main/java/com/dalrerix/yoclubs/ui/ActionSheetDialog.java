package com.dalrerix.yoclubs.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * A titled list of choices. Built with create(...).setCancelable(..).setTitle(..).setItems(..)
 * .setListener(..).show(); the listener gets the tapped index, then the closing.
 */
public class ActionSheetDialog {
	final Context context;
	/**
	 * Cancelable by default, so back closes the sheet and onClosed gets true.
	 */
	private boolean cancelable = true;
	/**
	 * 0 means no title; show() skips setTitle for it.
	 */
	private int title;
	private String[] items;
	private ActionSheetListener listener;

	ActionSheetDialog(Context context) {
		this.context = context;
	}

	/**
	 * The sheet is a plain dialog, so the fragment manager is not needed to show it.
	 */
	public static ActionSheetDialog create(Context context, FragmentManager fragmentManager) {
		return new ActionSheetDialog(context);
	}

	public ActionSheetDialog setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public ActionSheetDialog setTitle(int title) {
		this.title = title;
		return this;
	}

	public ActionSheetDialog setItems(String... items) {
		this.items = items;
		return this;
	}

	public ActionSheetDialog setListener(ActionSheetListener listener) {
		this.listener = listener;
		return this;
	}

	public void show() {
		// Built from the listener set at show time; a later setListener does not reach a sheet
		// already shown.
		ActionSheetClickListener clickListener = new ActionSheetClickListener(this, listener);
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setCancelable(cancelable)
				.setItems(items, clickListener)
				.setOnCancelListener(clickListener);
		if (title != 0) {
			builder.setTitle(title);
		}
		builder.show();
	}
}
