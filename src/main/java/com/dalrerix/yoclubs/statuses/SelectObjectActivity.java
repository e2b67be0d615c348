/*
 * Hosts a new SourceListFragment as its only content and reads nothing from its intent.
 */
package com.dalrerix.yoclubs.statuses;

import android.support.v4.app.Fragment;

import com.dalrerix.yoclubs.ui.SingleFragmentActivity;

public class SelectObjectActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new SourceListFragment();
    }
}
