/*
 * Handles a location lookup made from load-more: a null fix hides loading; otherwise the location
 * is stored, maxDistance reset to 0, and a tail page requested.
 */
package com.dalrerix.yoclubs.search;

import com.dalrerix.yoclubs.common.LocationCallback;
import com.dalrerix.yoclubs.model.GeoPoint;

class LocationRetryCallback implements LocationCallback {

	final NearClubFragment fragment;
	
	LocationRetryCallback(NearClubFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLocated(GeoPoint location) {
		if (location == null) {
			fragment.dismissLoading();
		} else {
			fragment.location = location;			
			fragment.maxDistance = 0;			
			fragment.loadTailPage();
		}
	}

}
