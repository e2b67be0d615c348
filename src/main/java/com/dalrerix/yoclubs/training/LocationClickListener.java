/*
 * Opens the map screen at the current training's target point, passing latitude, longitude and the
 * address text as the extras "lat", "lon" and "addr".
 */
package com.dalrerix.yoclubs.training;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.MapViewActivity;
import com.dalrerix.yoclubs.model.GeoPoint;

class LocationClickListener implements View.OnClickListener {
	final TrainingDetailAdapter adapter;

	LocationClickListener(TrainingDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// With no target point the click is ignored, because the address alone does not open the
		// map.
		if (adapter.training.getTarget() != null) {
			GeoPoint location = adapter.training.getTarget();
			String address = adapter.training.getAddress();
			
			Intent intent = new Intent();
			intent.setClass(adapter.context, MapViewActivity.class);
			intent.putExtra("lat", location.getLatitude());
			intent.putExtra("lon", location.getLongitude());
			intent.putExtra("addr", address);
			adapter.context.startActivity(intent);
		}
	}
}
