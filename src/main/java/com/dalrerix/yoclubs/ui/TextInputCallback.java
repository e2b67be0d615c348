package com.dalrerix.yoclubs.ui;

/**
 * Receives the text confirmed in a TextInputDialog or ConfirmDialog.
 */
public interface TextInputCallback {
	/**
	 * Called once per OK press with the field's text, which may be empty.
	 */
	void onTextEntered(String text);
}
