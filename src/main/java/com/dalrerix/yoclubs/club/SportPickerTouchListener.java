/*
 * Opens the sport picker with request code 2 when its view is touched, passing the current sport
 * when one is chosen. Every touch event is consumed, not only ACTION_DOWN.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class SportPickerTouchListener implements OnTouchListener{
	final CreateClubActivity activity;
	SportPickerTouchListener(CreateClubActivity createClubActivity) {
		activity = createClubActivity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
	    	Intent intent = new Intent();
			intent.setClass(activity, SportPickerAcitvity.class);
			if(activity.sport!=null){
				intent.putExtra("sport", activity.sport);
			}
	    	activity.startActivityForResult(intent, 2);
	    }
		return true;
	}
	
}
