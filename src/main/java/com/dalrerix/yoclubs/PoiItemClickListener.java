/*
 * Returns the tapped POI to the activity that started GroundSearchActivity. Its coordinates, name
 * and address go into the result intent under "lon", "lat", "poi" and "address", and then the
 * search screen closes.
 */
package com.dalrerix.yoclubs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
    final GroundSearchActivity activity;

    PoiItemClickListener(GroundSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view,
                            int position, long id) {
        // The position indexes activity.poiResults, so that list must be in the same order as the
        // rows on screen.
        PoiInfo info = (PoiInfo) activity.poiResults.get(position);

        Intent intent = new Intent();
        Bundle bdl = new Bundle();
        bdl.putDouble("lon", info.location.longitude);
        bdl.putDouble("lat", info.location.latitude);
        bdl.putString("poi", info.name);
        bdl.putString("address", info.address);
        intent.putExtras(bdl);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
