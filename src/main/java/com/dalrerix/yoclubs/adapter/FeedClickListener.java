/*
 * Opens UserInfoActivity for the user who wrote the comment, passing that user's id under the
 * extra "user", and ignores the click when the comment has no user.
 */
package com.dalrerix.yoclubs.adapter;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.model.ClubComment;
import com.dalrerix.yoclubs.model.User;
import com.dalrerix.yoclubs.user.UserInfoActivity;

class FeedClickListener implements View.OnClickListener {

    /**
     * Held only to reach the adapter's context for building and starting the intent.
     */
    final FeedAdapter adapter;
    final ClubComment item;

    FeedClickListener(FeedAdapter adapter, ClubComment comment) {
        this.adapter = adapter;
        item = comment;
    }

    @Override
    public void onClick(View v) {
        User user = item.getUser();
        if (user == null) return;
        Intent intent = new Intent(adapter.context,
                UserInfoActivity.class);
        intent.putExtra("user", user.getId());
        adapter.context.startActivity(intent);
    }
}
