/*
 * Opens the user info screen for the bound user when the user section is clicked, passing the
 * user's id as the "user" extra and starting the screen from the holder's context.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.model.User;
import com.dalrerix.yoclubs.user.UserInfoActivity;

class UserAvatarClickListener implements View.OnClickListener {
    final UserHolder holder;
    final User user;

    UserAvatarClickListener(UserHolder holder, User user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.holder.context, UserInfoActivity.class);
        intent.putExtra("user", this.user.getId());
        this.holder.context.startActivity(intent);
    }
}
