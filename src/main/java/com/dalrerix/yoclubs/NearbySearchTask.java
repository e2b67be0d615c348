/*
 * Runs a Baidu nearby POI search for GroundSearchActivity's keyword off the UI thread, once a
 * location is known.
 */
package com.dalrerix.yoclubs;

import android.os.AsyncTask;

import com.baidu.mapapi.search.poi.PoiNearbySearchOption;

class NearbySearchTask extends AsyncTask<Void, Void, Void> {
    final GroundSearchActivity activity;

    NearbySearchTask(GroundSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        // 等待地位定位
        while (activity.currentLocation == null && !activity.cancelled) {
            // Polls every 200 ms until GroundSearchLocationListener supplies currentLocation or
            // SearchCancelListener sets cancelled. An interrupted sleep just continues the loop.
            try {
                Thread.sleep(200);
            } catch (Exception e) {
            }
        }
        // 开始搜索
        if (!activity.cancelled)
            activity.poiSearch
                    .searchNearby(new PoiNearbySearchOption()
                            .keyword(activity.keyword)
                            .location(activity.currentLocation));
        return null;
    }
}
