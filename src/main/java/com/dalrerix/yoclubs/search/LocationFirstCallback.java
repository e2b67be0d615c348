/*
 * Receives the first location fix for the nearby screen: a null fix only hides loading, while a
 * real one is stored and the first page is loaded.
 */
package com.dalrerix.yoclubs.search;

import com.dalrerix.yoclubs.common.LocationCallback;
import com.dalrerix.yoclubs.model.GeoPoint;

class LocationFirstCallback implements LocationCallback {

	final NearClubFragment fragment;
	
	LocationFirstCallback(NearClubFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLocated(GeoPoint location) {
		if (location == null) {
			fragment.dismissLoading();
		} else {
			fragment.location = location;
			fragment.loadHeadPage();
		}
	}

}
