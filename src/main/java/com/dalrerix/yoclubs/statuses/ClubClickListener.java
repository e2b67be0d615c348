package com.dalrerix.yoclubs.statuses;

import android.view.View;

import com.dalrerix.yoclubs.common.DetailNavigator;
import com.dalrerix.yoclubs.model.Training;

/**
 * Opens the training of a single-image header, despite the class name.
 */
class ClubClickListener implements View.OnClickListener {
    final Training item;
    final SingleImageHolder holder;

    ClubClickListener(SingleImageHolder holder, Training item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        DetailNavigator.openTraining(this.holder.context, this.item.getTrainingId());
    }
}
