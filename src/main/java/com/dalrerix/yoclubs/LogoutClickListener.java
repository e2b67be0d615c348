/*
 * Forwards a tap on the profile screen's logout button to ProfileFragment.logout, which sends the
 * logout request.
 */
package com.dalrerix.yoclubs;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    LogoutClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.logout();
    }
}
