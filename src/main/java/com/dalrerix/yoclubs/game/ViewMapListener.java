/*
 * Opens MapViewActivity at the game's target coordinates when the map row is tapped, passing
 * latitude, longitude and address as "lat", "lon" and "addr".
 */
package com.dalrerix.yoclubs.game;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.MapViewActivity;
import com.dalrerix.yoclubs.model.GeoPoint;

class ViewMapListener implements View.OnClickListener {

	final GameDetailAdapter adapter;

	ViewMapListener(GameDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Without a target the tap does nothing, even when an address label is shown.
		if(adapter.game.getTarget() != null) {
			GeoPoint point = adapter.game.getTarget();
			// The address may be null and is passed through as it is.
			String name = adapter.game.getAddress();
			
			Intent mIntent = new Intent();
			mIntent.setClass(adapter.context, MapViewActivity.class);
			mIntent.putExtra("lat", point.getLatitude());
			mIntent.putExtra("lon", point.getLongitude());
			mIntent.putExtra("addr", name);
			
			adapter.context.startActivity(mIntent);
		}
	}

}
