package com.dalrerix.yoclubs.ui;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * The OK button of DateTimePicker. Seconds are kept from the initial date, and an unchanged choice
 * hands back the initial Date object itself.
 */
class DatePickedClickListener implements DialogInterface.OnClickListener {
	final DatePicker datePicker;
	final TimePicker timePicker;
	final Date initial;
	final DateCallback callback;

	DatePickedClickListener(DatePicker datePicker, TimePicker timePicker, Date initial,
			DateCallback callback) {
		this.datePicker = datePicker;
		this.timePicker = timePicker;
		this.initial = initial;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Clearing focus commits a value still being typed into a picker field, so the getters
		// below read it.
		datePicker.clearFocus();
		timePicker.clearFocus();
		Calendar calendar = Calendar.getInstance();
		if (initial != null) {
			// set() below leaves seconds and milliseconds alone, so they come from initial, or
			// from now when it is null. Example: initial 10:15:42, picked 11:30, result 11:30:42.
			calendar.setTime(initial);
		}
		calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
				timePicker.getCurrentHour(), timePicker.getCurrentMinute());
		Date picked = calendar.getTime();
		// equals compares milliseconds, so an unchanged choice hands back the same object.
		callback.onDateSelected(picked.equals(initial) ? initial : picked);
	}
}
