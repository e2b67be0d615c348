/*
 * Opens the detail screen of one club when the view it is attached to is clicked, using the
 * context of the holder that bound it.
 */
package com.dalrerix.yoclubs.statuses;

import android.view.View;

import com.dalrerix.yoclubs.common.DetailNavigator;
import com.dalrerix.yoclubs.model.Club;

class ClubClickListener implements View.OnClickListener {
    final Club item;
    final SingleImageHolder holder;

    ClubClickListener(SingleImageHolder holder, Club item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        DetailNavigator.openClub(this.holder.context, this.item.getClubId());
    }
}
