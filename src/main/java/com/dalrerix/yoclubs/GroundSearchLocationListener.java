/*
 * Records each location fix from the Baidu location client as
 * GroundSearchActivity.currentLocation, the value NearbySearchTask polls for before it searches.
 * Null fixes are skipped, so the previous position stays.
 */
package com.dalrerix.yoclubs;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;

class GroundSearchLocationListener implements BDLocationListener {
    final GroundSearchActivity activity;

    GroundSearchLocationListener(GroundSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        activity.currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
    }
}
