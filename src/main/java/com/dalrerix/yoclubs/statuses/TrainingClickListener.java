/*
 * Opens the detail screen of one training when its header view is clicked, passing the holder's
 * context and the training's id to DetailNavigator.openTraining.
 */
package com.dalrerix.yoclubs.statuses;

import android.view.View;

import com.dalrerix.yoclubs.common.DetailNavigator;
import com.dalrerix.yoclubs.model.Training;

/**
 * Opens the training of a single-image header.
 */
class TrainingClickListener implements View.OnClickListener {
    final Training item;
    final SingleImageHolder holder;

    TrainingClickListener(SingleImageHolder holder, Training item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        DetailNavigator.openTraining(this.holder.context, this.item.getTrainingId());
    }
}
