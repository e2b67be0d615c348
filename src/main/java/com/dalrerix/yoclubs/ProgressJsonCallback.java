/*
 * Turns raw JSON request callbacks into one ResponseCallback outcome. A progress dialog spans
 * onStart to onFinish, and failures reach the listener as an HttpError with a null object. A body
 * whose "result" is 0 goes to the subclass's handleResponse instead.
 */
package com.dalrerix.yoclubs;

import android.app.ProgressDialog;
import android.content.Context;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.RequestCallback;
import com.dalrerix.http.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProgressJsonCallback implements RequestCallback {
    private ProgressDialog progressDialog;

    ResponseCallback listener;

    public ProgressJsonCallback(final Context context, final String text, final ResponseCallback listener) {
        this.listener = listener;

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(text);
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
        // Any request exception is reported with code -3; the exception itself is not passed on.
        HttpError err = new HttpError("网络异常", -3);
        listener.onResponse(err, null);
    }

    @Override
    public void onSuccess(JSONObject jobj) {

        try {
            // The checks run in order. A null body gives code -2, and a nonzero "result" becomes
            // the error code, so {"result":5} yields code 5.
            if (jobj == null) {
                HttpError err = new HttpError("服务器错误", -2);
                listener.onResponse(err, null);
            } else if (jobj.getInt("result") != 0) {
                HttpError err = new HttpError("接口错误", jobj.getInt("result"));
                listener.onResponse(err, null);
            } else
                handleResponse(jobj);
        } catch (JSONException e) {
            e.printStackTrace();
            // This branch catches a missing or non-integer "result" and any JSONException thrown
            // by handleResponse.
            HttpError err = new HttpError("返回数据格式错误", e);
            listener.onResponse(err, null);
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
