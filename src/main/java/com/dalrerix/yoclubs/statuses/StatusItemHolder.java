/*
 * Holds the views shared by every status source row, found by id inside the given view: the
 * clickable container, the title, the time and the poster's name. MatchHolder, SingleImageHolder
 * and UserHolder extend it and add their own images and binds.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.model.User;

import java.util.Date;

public class StatusItemHolder {
    Context context;
    TextView titleText;
    TextView timeText;
    TextView userNameText;
    LinearLayout container;

    public StatusItemHolder(Context context, View view) {
        this.container = (LinearLayout) view.findViewById(R.id.status_item);
        this.titleText = (TextView) view.findViewById(R.id.item_name);
        this.timeText = (TextView) view.findViewById(R.id.item_time);
        this.userNameText = (TextView) view.findViewById(R.id.status_user_name);
        this.context = context;
    }

    public void bindUser(User user) {
        // A missing user or profile clears both the name and its click listener, so a reused row
        // never keeps the previous poster.
        if (user == null || user.getProfile() == null) {
            this.userNameText.setText(null);
            this.userNameText.setOnClickListener(null);
            return;
        }
        this.userNameText.setText(user.getProfile().getNickname());
        this.userNameText.setOnClickListener(new UserNameClickListener(this, user));
    }

    // A zero mode shows a relative time, a positive one the date, a negative one the deleted mark.
    public void bindTime(Date time, int displayMode) {
        // A null time shows the deleted mark whatever the mode; for example, a null time with mode
        // 0 still shows the mark rather than a relative time.
        if (time == null) {
            this.timeText.setText(this.context.getResources().getText(R.string.delete_mark));
        } else if (displayMode == 0) {
            this.timeText.setText(DateFormats.formatRelative(this.context, time));
        } else if (displayMode > 0) {
            this.timeText.setText(DateFormats.formatDateTimeShort(time));
        } else {
            this.timeText.setText(this.context.getResources().getText(R.string.delete_mark));
        }
    }
}
