/*
 * Marks GroundSearchActivity's search as cancelled when its progress dialog is cancelled, which
 * ends NearbySearchTask's wait and skips the search.
 */
package com.dalrerix.yoclubs;

import android.content.DialogInterface;

class SearchCancelListener implements DialogInterface.OnCancelListener {
    final GroundSearchActivity activity;

    SearchCancelListener(GroundSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.cancelled = true;
    }
}
