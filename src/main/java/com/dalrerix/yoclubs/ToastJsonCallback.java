/*
 * Handles a JSON request's lifecycle with toasts instead of a result listener. An optional
 * progress dialog spans onStart to onFinish. A network error, a null body, a nonzero "result" or
 * bad JSON each shows a toast, and only a body with "result" 0 reaches handleResponse. Without a
 * context no toast is shown, so failures pass silently.
 */
package com.dalrerix.yoclubs;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.dalrerix.http.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ToastJsonCallback implements RequestCallback {
    private ProgressDialog progressDialog;
    private Context context;

    /**
     * No dialog and no context, so the only visible effect of this callback is whatever handleResponse
     * does.
     */
    public ToastJsonCallback() {
        progressDialog = null;
        context = null;
    }

    public ToastJsonCallback(final Context context) {
        progressDialog = null;
        this.context = context;
    }

    /**
     * The caller supplies the dialog, which may be null to show none.
     */
    public ToastJsonCallback(final Context context, final ProgressDialog dialog) {
        progressDialog = dialog;
        this.context = context;
    }

    /**
     * Only this constructor builds a dialog itself, showing loadingText.
     */
    public ToastJsonCallback(final Context context, final String loadingText) {
        this.context = context;

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(loadingText);
    }

    @Override
    public void onStart() {
        if (progressDialog != null) {
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }
    }

    @Override
    public void onError(Exception error) {
        if (context != null)
            Toast.makeText(context, "网络异常", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(JSONObject jobj) {

        try {
            if (jobj == null) {
                if (context != null)

                    Toast.makeText(context, "服务器错误", Toast.LENGTH_LONG).show();

            } else if (jobj.getInt("result") != 0) {
                // The nonzero result is shown with its number, so a result of 5 appends ": 5" to
                // the message.
                if (context != null) {
                    Toast.makeText(context, "接口错误: " + jobj.getInt("result"), Toast.LENGTH_LONG).show();
                }
            } else
                handleResponse(jobj);

        } catch (JSONException e) {
            // A JSONException from reading "result" or from handleResponse lands here, and its
            // message is appended to the toast.
            e.printStackTrace();
            if (context != null) {
                Toast.makeText(context, "数据错误: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    public abstract void handleResponse(JSONObject jobj) throws JSONException;

    @Override
    public void onFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
