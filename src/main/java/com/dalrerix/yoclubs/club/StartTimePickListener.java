/*
 * Stages the start date picked in the date-time dialog and shows it in the form.
 */
package com.dalrerix.yoclubs.club;

import java.util.Date;

import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.ui.DateCallback;

class StartTimePickListener implements DateCallback {
	final ClubInfoEditHolder holder;

	StartTimePickListener(ClubInfoEditHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onDateSelected(Date date) {
		// Choosing the stored date clears the staged date, so submitChanges leaves started_at out.
		if (date != null && date.equals(this.holder.fragment.club.getStartedAt())) {
			this.holder.fragment.startDate = null;
		} else {
			this.holder.fragment.startDate = date;
		}
		// A null date clears the staged date but leaves the shown text unchanged.
		if (date != null)
			this.holder.startTimeText.setText(DateFormats.formatDate(date));

	}

}
