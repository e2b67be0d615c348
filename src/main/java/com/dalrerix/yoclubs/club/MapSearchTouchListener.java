/*
 * Opens the map search screen with request code 1 when its view is touched. It passes the current
 * location as "lon" and "lat" when one is set, and the location field's text as "addr".
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.dalrerix.yoclubs.MapSearchActivity;

class MapSearchTouchListener implements OnTouchListener{
	final CreateClubActivity activity;
	MapSearchTouchListener(CreateClubActivity createClubActivity) {
		activity = createClubActivity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
	    	Intent intent = new Intent(activity, MapSearchActivity.class);
	    	if(activity.location!=null){
	    		intent.putExtra("lon", activity.location.getLongitude());
	        	intent.putExtra("lat", activity.location.getLatitude());
	    	}
	    	if(activity.locationInput.getText().toString()!=null){
				intent.putExtra("addr", activity.locationInput.getText().toString());
			}
	    	activity.startActivityForResult(intent, 1);
	    }
		// Returning true consumes every touch event on the view, not only ACTION_DOWN.
		return true;
	}
	
}
