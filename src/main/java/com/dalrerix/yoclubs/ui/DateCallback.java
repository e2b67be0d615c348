package com.dalrerix.yoclubs.ui;

import java.util.Date;

/**
 * Receives the date and time chosen in DateTimePicker.
 */
public interface DateCallback {
	/**
	 * Called only on OK and never with null; the Date may be the very object given as initial.
	 */
	void onDateSelected(Date date);
}
