/*
 * Starts a nearby POI search when the user submits a query in GroundSearchActivity's search view.
 */
package com.dalrerix.yoclubs;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SearchView;

class GroundSearchQueryListener implements SearchView.OnQueryTextListener {
    final GroundSearchActivity activity;

    GroundSearchQueryListener(GroundSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (query == null || query.length() == 0) {
            Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
            activity.searchView.startAnimation(shake);
            return false;
        }
        activity.keyword = query;

        // cancelled is reset before the task starts, because SearchCancelListener may have set it
        // during an earlier search and NearbySearchTask would otherwise stop at once.
        activity.cancelled = false;
        activity.progressDialog.show();
        new NearbySearchTask(activity).execute();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
