package com.dalrerix.yoclubs.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.dalrerix.yoclubs.R;

/**
 * Asks to confirm an action with a message the user may edit first; OK hands the text to the
 * callback.
 */
public class ConfirmDialog extends DialogFragment {
	private TextInputCallback callback;

	/**
	 * Title and text go into the arguments, which survive recreation; the callback is only a field
	 * and does not.
	 */
	public static ConfirmDialog newInstance(String title, String text) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("text", text);
		ConfirmDialog dialog = new ConfirmDialog();
		dialog.setArguments(args);
		return dialog;
	}

	/**
	 * Must be set before the dialog is created for OK to appear.
	 */
	public void setCallback(TextInputCallback callback) {
		this.callback = callback;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		EditText input = new EditText(getActivity());
		input.setText(args.getString("text"));
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setTitle(args.getString("title"))
				.setView(input)
				.setNegativeButton(R.string.cancel, null);
		// Recreated after a configuration change the dialog has lost its callback and only closes.
		if (callback != null) {
			// The listener reads the EditText only when OK is tapped, so edits made in the dialog
			// reach the callback.
			builder.setPositiveButton(R.string.ok, new TextInputClickListener(input, callback));
		}
		return builder.create();
	}
}
