/*
 * Clickable span for the leading @name of a comment. A click opens UserInfoActivity for the
 * comment's reply user, or does nothing when that user is null.
 */
package com.dalrerix.yoclubs.text;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.model.ClubComment;
import com.dalrerix.yoclubs.model.User;
import com.dalrerix.yoclubs.user.UserInfoActivity;

final class MentionSpan extends BaseClickSpan {

    final ClubComment mention;
    final Context context;

    MentionSpan(ClubComment mention, Context context) {
        this.mention = mention;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Log.v("TextFormatter","clicked");
        User replyTo = mention.getReplyUser();
        if (replyTo != null) {
            ApplicationEx app = (ApplicationEx)context.getApplicationContext();

            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("user", replyTo.getId());
            // Own profile opens in editing mode
            if (app.getServiceManager().getUser() == replyTo)
                intent.putExtra("editing", true);
            context.startActivity(intent);
        }
    }
}
