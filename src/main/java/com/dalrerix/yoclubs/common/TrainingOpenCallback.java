/*
 * Shows a loading dialog while a training loads, then opens the training's detail screen with its
 * id. The context must be able to show a dialog and start an activity, as an activity can.
 */
package com.dalrerix.yoclubs.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Training;
import com.dalrerix.yoclubs.training.TrainingDetailActivity;

final class TrainingOpenCallback extends CancellableTask
{
    final Context context;
    /**
     * Stays null until onStart runs, which is why it is checked before dismissing.
     */
    ProgressDialog progressDialog = null;

    TrainingOpenCallback(Context context) {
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
    public void deliver(Object training) {
    }
    
    @Override
    public void onResponse(Object training) {
        // A failed load also ends here, with null: the dialog closes and nothing opens.
        if (progressDialog != null)
            progressDialog.dismiss();
        if (training == null)
            return;

        Intent intent = new Intent();
        intent.setClass(context, TrainingDetailActivity.class);
        // The detail screen must read the id under this same "training" key.
        intent.putExtra("training", ((Training) training).getTrainingId());
        context.startActivity(intent);
    }
}
