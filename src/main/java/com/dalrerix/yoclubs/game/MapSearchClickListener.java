/*
 * Opens the map search screen with request code 1, passing a longitude, latitude and address only
 * for values that are known, so a plan with no target or address opens it with no extras.
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.MapSearchActivity;
import com.dalrerix.yoclubs.model.GeoPoint;

class MapSearchClickListener implements View.OnClickListener{
	
	final PlanViewHolder viewHolder;
	final PlanFragment fragment;

	MapSearchClickListener(PlanViewHolder viewHolder, PlanFragment fragment) {
		super();
		this.viewHolder = viewHolder;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent map = new Intent(viewHolder.fragment.getActivity(), MapSearchActivity.class);
		// A location already chosen in this fragment wins; otherwise the plan's target is
		// used, and both may be null.
		GeoPoint geo = viewHolder.fragment.location != null ? viewHolder.fragment.location : viewHolder.fragment.plan.getTarget();
		String addr = viewHolder.fragment.locationName != null ? viewHolder.fragment.locationName : viewHolder.fragment.plan.getAddress();
		
		// lon and lat are sent together or not at all, both taken from the same GeoPoint.
		if ( geo != null ){
			
			map.putExtra("lon", geo.getLongitude());
			map.putExtra("lat", geo.getLatitude());
		}
		if ( addr != null ) {
			
			map.putExtra("addr", addr);
		}
		// Started from the fragment, so the fragment's onActivityResult receives the result.
		viewHolder.fragment.startActivityForResult(map, 1);
	}

}
