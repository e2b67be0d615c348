/*
 * Keeps the location and time chosen for a game plan and shows them through a PlanViewHolder. The
 * holder writes locationName, location and time straight into this fragment's fields and then
 * redraws. While a field is unset, the holder falls back to the plan's address and timestamp. A
 * picker result with request code 1 becomes the chosen location in onActivityResult, and the
 * holder is redrawn on every resume.
 */
package com.dalrerix.yoclubs.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrerix.yoclubs.R;

import java.util.Date;

/**
 * Edits a game plan's location and time; picked values override the plan's defaults.
 */
public class PlanFragment extends Fragment {

	/**
	 * An EmptyPlan built with this fragment until setPlan replaces it.
	 */
	com.dalrerix.yoclubs.model.Timestamped plan;

	PlanViewHolder holder;

	/**
	 * Null until a location is picked, which makes PlanViewHolder.refresh show the plan's address
	 * instead.
	 */
	String locationName;
	com.dalrerix.yoclubs.model.GeoPoint location;
	/**
	 * Null until a time is set through PlanViewHolder.setTime, and the plan's timestamp is shown
	 * until then.
	 */
	Date time;

	/**
	 * A default plan supplies values until setPlan replaces it.
	 */
	public PlanFragment() {
		this.plan = new EmptyPlan(this);
	}

	/**
	 * A subclass may override this to inflate another layout, because the final onCreateView calls
	 * it.
	 */
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_game_plan, container, false);
	}

	public void refreshHolder() {
		holder.refresh();
	}

	protected final void setPlan(com.dalrerix.yoclubs.model.Timestamped plan)
	{
		this.plan = plan;
	}

	/**
	 * Only logs here. A subclass may override it to act on the send button, which
	 * SendClickListener routes to this method.
	 */
	public void onSendClicked() {
		Log.v("PlanFragment", "onSendClicked");
	}

	public final Date getTime() {
		return time;
	}

	public final String getLocationName() {
		return locationName;
	}

	public final com.dalrerix.yoclubs.model.GeoPoint getLocation() {
		return location;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				Bundle b = data.getExtras();
				// The GeoPoint takes longitude first and latitude second, read from the "lon" and
				// "lat" extras; Bundle.getDouble yields 0.0 for a missing key.
				com.dalrerix.yoclubs.model.GeoPoint p = new com.dalrerix.yoclubs.model.GeoPoint(
						b.getDouble("lon"), b.getDouble("lat"));
				
				String address = null;
				if (b.containsKey("address"))
					address = b.getString("address");
				
				String poiName = null;
				if (b.containsKey("poi"))
					poiName = b.getString("poi");
				
				// The display name prefers the POI name, then the address, then a fixed
				// custom-location label. For example, an address without a POI shows the address.
				String name = poiName;
				if(poiName == null) {
					if(address != null)
						name = address;
					else 
						name = "自定义位置";
				}
				
				holder.setLocation(p, name);
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View rootView = null;
		// With no container nothing is inflated, the holder is not created and null is returned.
		if (container != null) {
			rootView = createContentView(inflater, container,
					savedInstanceState);
			holder = new PlanViewHolder(this, rootView);
		}

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshHolder();
	}
}
