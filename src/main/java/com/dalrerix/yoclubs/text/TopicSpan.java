package com.dalrerix.yoclubs.text;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.statuses.TopicsActivity;

/**
 * Clickable #topic# span; the topic string passed on includes both '#' marks.
 */
final class TopicSpan extends BaseClickSpan {

    final Context context;
    final String topic;

    TopicSpan(Context context, String topic) {
        this.context = context;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, TopicsActivity.class);
        intent.putExtra("topic", topic);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is
        // not set here.
        context.startActivity(intent);
    }
}
