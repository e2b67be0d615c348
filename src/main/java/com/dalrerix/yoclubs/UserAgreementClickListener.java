/*
 * Opens UserAgreementActivity from the profile screen's user agreement row. The fragment's host
 * activity serves as the intent's context, and the fragment starts it.
 */
package com.dalrerix.yoclubs;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.user.UserAgreementActivity;

class UserAgreementClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    UserAgreementClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), UserAgreementActivity.class);
        fragment.startActivity(intent);
    }
}
