/*
 * Binds the plan editor's location row, time row and send button, and keeps the user's choices in
 * the owning PlanFragment rather than in this holder. The constructor wires the send button,
 * location row and date row to their click listeners. setLocation and setTime store a value on the
 * fragment and then redraw both rows through refresh.
 */
package com.dalrerix.yoclubs.game;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.model.GeoPoint;

import java.util.Date;

class PlanViewHolder {

	final PlanFragment fragment;

	TextView locationText;
	TextView timeText;
	LinearLayout locationLayout;
	LinearLayout timeLayout;
	Button sendButton;

	public PlanViewHolder(PlanFragment fragment, View view) {
		this.fragment = fragment;

		locationText = (TextView) view.findViewById(R.id.txt_location);
		timeText = (TextView) view.findViewById(R.id.txt_time);

		locationLayout = (LinearLayout) view.findViewById(R.id.layout_location);
		timeLayout = (LinearLayout) view.findViewById(R.id.layout_date);

		sendButton = (Button) view.findViewById(R.id.btn_submit);
		sendButton.setOnClickListener(new SendClickListener(this, fragment));
		locationLayout.setOnClickListener(new MapSearchClickListener(this,
				fragment));
		timeLayout.setOnClickListener(new DatePickerClickListener(this,
				fragment));
	}

	/**
	 * Fragment values win; if unset, the plan's id and timestamp are shown.
	 */
	public final void refresh() {
		// The location row falls back to the plan's address, for example before any map result has
		// arrived.
		if (fragment.locationName != null)
			locationText.setText(fragment.locationName);
		else
			locationText.setText(fragment.plan.getAddress());

		// The time row falls back to the plan's timestamp, and both cases are formatted by
		// DateFormats.formatDateTime.
		if (fragment.time != null)
			timeText.setText(DateFormats.formatDateTime(fragment.time));
		else
			timeText.setText(DateFormats.formatDateTime(fragment.plan
					.getTimestamp()));
	}

	public final void setLocation(GeoPoint p, String nameOfLocation) {

		// The point and its display name are stored together, so getLocation and getLocationName
		// describe the same pick.
		fragment.location = p;
		fragment.locationName = nameOfLocation;

		refresh();
	}

	public final void setTime(Date time) {

		fragment.time = time;

		refresh();
	}

}
