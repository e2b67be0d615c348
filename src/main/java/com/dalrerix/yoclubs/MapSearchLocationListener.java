/*
 * Feeds each location fix into MapSearchActivity's map as the my-location marker. Once per
 * locating request, it also pans the map to that fix.
 */
package com.dalrerix.yoclubs;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

class MapSearchLocationListener implements BDLocationListener {
    final MapSearchActivity activity;

    MapSearchLocationListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Null fixes, and fixes that arrive while the activity has no map view, are dropped.
        if (location == null || activity.mapView == null)
            return;

        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        activity.baiduMap.setMyLocationData(locData);

        // locating is a one-shot flag. The first fix after it is set clears it and pans the map
        // there, while later fixes only move the marker.
        if (activity.locating) {
            activity.locating = false;
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            activity.baiduMap.animateMapStatus(u);
        }
    }
}
