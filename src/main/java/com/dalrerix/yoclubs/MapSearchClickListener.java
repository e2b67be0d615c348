/*
 * Opens GroundSearchActivity for a result, so the picked place comes back to MapSearchActivity's
 * onActivityResult under request code 7.
 */
package com.dalrerix.yoclubs;

import android.content.Intent;
import android.view.View;

class MapSearchClickListener implements View.OnClickListener {
    final MapSearchActivity activity;

    MapSearchClickListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, GroundSearchActivity.class);
        activity.startActivityForResult(intent, 7);
    }
}
