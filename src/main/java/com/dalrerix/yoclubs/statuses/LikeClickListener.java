package com.dalrerix.yoclubs.statuses;

import android.view.View;

/**
 * Toggles the like state of the status bound to the holder: a status liked by the user is
 * unliked, any other is liked.
 */
class LikeClickListener implements View.OnClickListener {
    final LikesBarHolder holder;

    LikeClickListener(LikesBarHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The choice rests on the state held locally, so it reflects the last bound state.
        String action = holder.adapter.status.getLikedByMe() > 0 ? "/unlike" : "/like";
        holder.app.getServiceManager().postJson("/statuses/" + holder.adapter.status.getKey() + action,
                null, new LikeResponseCallback(this, holder.context, "Sending..."));
    }
}
