/*
 * Hosts the status-posting fragment, built from four intent extras: picture paths, the post path,
 * and the type and id of the target. Any extra that is missing arrives as null.
 */
package com.dalrerix.yoclubs.statuses;

import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class PostStatusActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        String[] pics = getIntent().getStringArrayExtra("pics");
        String postPath = getIntent().getStringExtra("post_path");
        String targetType = getIntent().getStringExtra("type");
        String targetId = getIntent().getStringExtra("id");
        return PostStatusFragment.newInstance(pics, postPath, targetType, targetId);
    }
}
