/*
 * Updates MapViewActivity's my-location marker with each fix, using the fix's radius as accuracy
 * and a fixed direction. Unlike the map-search listener, it never moves the camera.
 */
package com.dalrerix.yoclubs;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;

class MapViewLocationListener implements BDLocationListener {
    final MapViewActivity activity;

    MapViewLocationListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Null fixes, and fixes that arrive while mapView is null, are ignored.
        if (location == null || activity.mapView == null)
            return;

        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        activity.baiduMap.setMyLocationData(locData);
    }
}
