/*
 * Takes a single location fix. It stores the fix on the helper, passes it to the optional
 * callback, then stops the client and unregisters itself so later fixes are ignored.
 */
package com.dalrerix.yoclubs.common;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.dalrerix.yoclubs.model.GeoPoint;

class LocateOnceListener implements BDLocationListener {
	final LocationHelper helper;
	final LocationCallback callback;
	final LocationClient client;
	
	LocateOnceListener(LocationHelper helper, LocationCallback callback, 
			LocationClient client) {
		this.helper = helper;
		this.callback = callback;
		this.client = client;
	}

	@Override
	public void onReceiveLocation(BDLocation loc) {
        // A null fix is skipped, and the listener stays registered for the next one.
        if (loc == null)
            return;
        
        // GeoPoint takes longitude first.
        helper.location = new GeoPoint (loc.getLongitude(), loc.getLatitude());
        if(callback!=null)
        	callback.onLocated(helper.location);
        
        client.stop();
        client.unRegisterLocationListener(this);
     }
}
