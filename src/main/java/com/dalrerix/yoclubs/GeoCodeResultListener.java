/*
 * Receives reverse-geocoding results for MapSearchActivity. A successful lookup stores the address
 * on the activity and shows it, while a null or failed result shows a failure text instead.
 * Forward geocoding results are ignored.
 */
package com.dalrerix.yoclubs;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class GeoCodeResultListener implements OnGetGeoCoderResultListener {
    final MapSearchActivity activity;

    GeoCodeResultListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 详情检索失败
            activity.showAddressWindow("加载失败");
            return;
        }

        // On failure selectedAddress is left untouched, so it keeps the last successful address.
        activity.selectedAddress = result.getAddress();
        activity.showAddressWindow(activity.selectedAddress);
    }
}
