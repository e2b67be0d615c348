/*
 * Opens UserInfoActivity from the profile screen's user info row, using the fragment's host
 * activity as the context for the explicit intent.
 */
package com.dalrerix.yoclubs;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.user.UserInfoActivity;

class UserInfoClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    UserInfoClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
        fragment.startActivity(intent);
    }
}
