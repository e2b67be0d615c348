/*
 * Hosts the status detail fragment for the status id and the optional source type carried as
 * intent extras; a missing type arrives as null.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class StatusDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String statusId = intent.getStringExtra("status");
        return StatusDetailFragment.newInstance(statusId, type);
    }
}
