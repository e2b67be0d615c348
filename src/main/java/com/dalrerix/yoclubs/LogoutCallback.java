/*
 * Handles the server's reply to a logout request by sending the user to LoginActivity as the root
 * of a new task.
 */
package com.dalrerix.yoclubs;

import android.content.Intent;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.startup.LoginActivity;

class LogoutCallback implements ResponseCallback {
    final ProfileFragment fragment;
    final AccountManager session;

    LogoutCallback(final ProfileFragment fragment, final AccountManager session) {
        this.fragment = fragment;
        this.session = session;
    }

    @Override
    public void onResponse(HttpError error, Object obj) {
        // The local session is logged out here only when the request reported an error. Either
        // way, the login screen is opened.
        if (error != null)
            session.logout();

        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(),
                LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }
}
