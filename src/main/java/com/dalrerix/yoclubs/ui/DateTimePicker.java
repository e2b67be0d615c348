/*
 * Builds an AlertDialog around the date_time_picker layout and seeds its DatePicker and 24-hour
 * TimePicker from one Calendar. The OK button goes to DatePickedClickListener, which reads the
 * pickers back and calls the DateCallback.
 */
package com.dalrerix.yoclubs.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.dalrerix.yoclubs.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date and a time of day in a dialog, starting from the given date (now when null).
 * Cancel calls nothing back.
 */
public class DateTimePicker {

	public static void show(Context context, Date initial, DateCallback callback) {
		View view = LayoutInflater.from(context).inflate(R.layout.date_time_picker, null);
		DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
		TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);

		// Calendar.getInstance starts at the current time in the default time zone, so a null
		// initial opens on now.
		Calendar calendar = Calendar.getInstance();
		if (initial != null) {
			calendar.setTime(initial);
		}
		// Calendar.MONTH is zero-based like DatePicker's month, so it passes through unchanged;
		// the null means no date-change listener is installed.
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), null);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

		new AlertDialog.Builder(context)
				.setView(view)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, new DatePickedClickListener(datePicker,
						timePicker, initial, callback))
				.show();
	}
}
