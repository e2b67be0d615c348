/*
 * Shows a loading dialog while a club loads, then opens the club's info screen with its id. The
 * context must be able to show a dialog and start an activity, as an activity can.
 */
package com.dalrerix.yoclubs.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.club.ClubInfoActivity;
import com.dalrerix.yoclubs.model.Club;

final class ClubOpenCallback extends CancellableTask {
    final Context context;

    /**
     * Stays null until onStart runs, which is why it is checked before dismissing.
     */
    ProgressDialog progressDialog = null;

    ClubOpenCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();

        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(context.getResources().getString(
                R.string.loading));
        progressDialog.show();
    }

    /**
     * The empty body means the base delivery step does nothing here; the result is handled only in
     * onResponse.
     */
    @Override
    public void deliver(Object club) {
    }
    
    @Override
    public void onResponse(Object club) {
        // A failed load also ends here, with null: the dialog closes and nothing opens.
        if (progressDialog != null)
            progressDialog.dismiss();
        if (club == null)
            return;

        Intent intent = new Intent();
        intent.setClass(context, ClubInfoActivity.class);
        // The info screen must read the id under this same "club" key.
        intent.putExtra("club", ((Club) club).getClubId());
        context.startActivity(intent);
    }
}
