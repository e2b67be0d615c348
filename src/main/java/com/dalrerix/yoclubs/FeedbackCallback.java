/*
 * Handles a successful feedback submission. The ToastJsonCallback base shows the loading dialog
 * and toasts any failure, so handleResponse runs only when "result" is 0.
 */
package com.dalrerix.yoclubs;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import org.json.JSONObject;

class FeedbackCallback extends ToastJsonCallback {
    final FeedbackSubmitListener listener;

    FeedbackCallback(final FeedbackSubmitListener listener, final Context context, final String loadingText) {
        super(context, loadingText);
        this.listener = listener;
    }

    @Override
    public void handleResponse(JSONObject jobj) {
        Toast.makeText(listener.activity, "感谢您的反馈！", Toast.LENGTH_LONG)
                .show();

        // The soft keyboard is dismissed through the feedback input's window token before the
        // activity finishes.
        InputMethodManager imm = (InputMethodManager) listener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                listener.activity.feedbackInput.getWindowToken(), 0);

        listener.activity.finish();
    }
}
