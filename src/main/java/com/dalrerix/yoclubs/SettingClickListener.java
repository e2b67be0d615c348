/*
 * Opens SettingActivity from the profile screen's settings row, using the fragment's host activity
 * as the intent's context.
 */
package com.dalrerix.yoclubs;

import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    SettingClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SettingActivity.class);
        fragment.startActivity(intent);
    }
}
