package com.dalrerix.yoclubs.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.dalrerix.yoclubs.R;

/**
 * A dialog with one text field; OK hands the text to the callback, cancel drops it.
 */
public class TextInputDialog {
	final Context context;

	public TextInputDialog(Context context) {
		this.context = context;
	}

	public void show(String initial, TextInputCallback callback) {
		EditText input = new EditText(context);
		input.setText(initial);
		// Puts the cursor after the initial text, so typing appends to it.
		input.setSelection(input.getText().length());
		new AlertDialog.Builder(context)
				.setView(input)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, new TextInputClickListener(input, callback))
				.show();
	}
}
