/*
 * Hosts the topic fragment for the topic named in the intent's "topic" extra, which arrives as
 * null when absent.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class TopicsActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        String topic = intent.getStringExtra("topic");
        return TopicFragment.newInstance(topic);
    }
}
