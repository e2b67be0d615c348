/*
 * On a location fix, stores the fix on the helper, stops the client and starts two lookups at that
 * point: a reverse geocode for the address and a nearby place search with a fixed keyword. Both
 * results arrive later, asynchronously, at the helper's listener methods.
 */
package com.dalrerix.yoclubs.common;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.dalrerix.yoclubs.model.GeoPoint;

class NearbySearchListener implements BDLocationListener {
	
	final LocationHelper helper;
	final LocationClient client;
	
	NearbySearchListener(LocationHelper helper, LocationClient client) {
		this.helper = helper;
		this.client = client;
	}
	
	@Override
	public void onReceiveLocation(BDLocation loc) {
        if (loc == null)
            return;
        
        helper.location = new GeoPoint (loc.getLongitude(), loc.getLatitude());
        if(client!=null)
        	client.stop();
    
        // LatLng takes latitude first, the reverse of the GeoPoint above.
        LatLng ll = new LatLng(loc.getLatitude(), loc.getLongitude());
        helper.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
        
        helper.poiSearch.searchNearby(new PoiNearbySearchOption().keyword("体育场").location(ll));
     }
}
