package com.dalrerix.yoclubs.game;

import java.util.Date;

import com.dalrerix.yoclubs.ui.DateCallback;

class DatePickedListener implements DateCallback {
	
	final DatePickerClickListener clickListener;

	DatePickedListener(DatePickerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onDateSelected(Date date) {
		// Picking the plan's own timestamp stores null, so only a time that differs from it
		// counts as a change.
		if ( date.equals(clickListener.viewHolder.fragment.plan.getTimestamp()) ){
			
			clickListener.viewHolder.fragment.holder.setTime(null);
			
		} else {
			
			clickListener.viewHolder.fragment.holder.setTime(date);
		}
	}
}
