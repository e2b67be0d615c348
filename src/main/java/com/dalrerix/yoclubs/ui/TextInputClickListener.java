package com.dalrerix.yoclubs.ui;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * The OK button of a text dialog: hands the field's text to the callback.
 */
class TextInputClickListener implements DialogInterface.OnClickListener {
	final EditText input;
	final TextInputCallback callback;

	TextInputClickListener(EditText input, TextInputCallback callback) {
		this.input = input;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The field is read at click time, so the callback gets the text as finally edited, empty
		// text included.
		callback.onTextEntered(input.getText().toString());
	}
}
