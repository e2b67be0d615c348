package com.dalrerix.yoclubs.game;

import android.view.View;

import com.dalrerix.yoclubs.ui.DateTimePicker;

class DatePickerClickListener implements View.OnClickListener{

	final PlanViewHolder viewHolder;
	final PlanFragment fragment;

	DatePickerClickListener(PlanViewHolder viewHolder, PlanFragment fragment) {
		super();
		this.viewHolder = viewHolder;
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// Starts from the time already picked, falling back to the plan's timestamp when none
		// has been picked yet.
		DateTimePicker.show(viewHolder.fragment.getActivity(), viewHolder.fragment.time == null ? viewHolder.fragment.plan.getTimestamp() : viewHolder.fragment.time, new DatePickedListener(this));
	}

}
