/*
 * Opens FeedbackActivity when the profile screen's feedback row is tapped, using the fragment's
 * host activity as the intent's context.
 */
package com.dalrerix.yoclubs;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    FeedbackClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), FeedbackActivity.class);
        fragment.startActivity(intent);
    }
}
