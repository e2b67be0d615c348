/*
 * Holds the views of one home-screen section, found by id in the given root view: title, subtitle,
 * action button and row container. It also holds the section's list of row items. The list starts
 * empty and can be replaced by setItems.
 */
package com.dalrerix.yoclubs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ViewHolder {
	public TextView titleView;
	public TextView subtitleView;
	public LinearLayout container;
	public List items;
	public Button actionButton;
	final MyHomeFragment owner;

	public ViewHolder(MyHomeFragment owner, View rootView) {
		this.owner = owner;
		items = new ArrayList();
		titleView = (TextView) rootView.findViewById(R.id.title);
		actionButton = (Button) rootView.findViewById(R.id.action);
		subtitleView = (TextView) rootView.findViewById(R.id.subtitle);
		container = (LinearLayout) rootView.findViewById(R.id.container);
	}

	/**
	 * Moves the first row to the end, so rows [A, B, C] become [B, C, A]. With no rows nothing
	 * happens, and with one row the list is unchanged.
	 */
	public void rotate() {
		if (items.size() > 0) {
			SectionItem state = (SectionItem) items.get(0);
			items.remove(state);
			items.add(state);
		}
	}
	
	/**
	 * Only the reference is stored, so later changes to the caller's list show up here and in
	 * rotate.
	 */
	public void setItems(List items){
		this.items=items;
	}
}
