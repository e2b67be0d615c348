/*
 * Shows the posting user as a status source: an avatar thumbnail, the name, and a row that opens
 * the user's profile when clicked.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.view.View;

import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.User;

public class UserHolder extends StatusItemHolder {
    HttpImageView avatar;
    HttpImageRequest imageLoader;

    public UserHolder(Context context, HttpImageRequest imageLoader, View view) {
        super(context, view);
        this.avatar = (HttpImageView) view.findViewById(R.id.user_avatar);
        this.imageLoader = imageLoader;
    }

    @Override
    public void bindUser(User user) {
        // A null user leaves the avatar, the name and both click listeners as they were; otherwise
        // the base class binds the name and its own listener.
        if (user != null) {
            this.avatar.loadThumbnail(user.getProfile().getAvatarUrl(), this.imageLoader);
            super.bindUser(user);
            this.container.setOnClickListener(new UserAvatarClickListener(this, user));
        }
    }
}
