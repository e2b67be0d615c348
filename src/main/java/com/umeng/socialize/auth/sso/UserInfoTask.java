/*
 * Loads user info through an SsoPlatform in the background and reports status and data to a
 * UMDataListener. onPreExecute signals start, and doInBackground calls getUserInfo with the stored
 * params. onPostExecute casts the untyped result back to UserInfoResponse.
 */
package com.umeng.socialize.auth.sso;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.bean.AuthParams;
import com.umeng.socialize.common.SocialTask;
import com.umeng.socialize.net.UserInfoResponse;

class UserInfoTask extends SocialTask {
    private final Context context;
    private final AuthParams params;
    private final UMDataListener listener;
    private final SsoPlatform authorizer;

    final SocialPlatform owner;

    UserInfoTask(SocialPlatform owner, UMDataListener listener, SsoPlatform authorizer, Context context,
            AuthParams params) {
        this.owner = owner;
        this.listener = listener;
        this.authorizer = authorizer;
        this.context = context;
        this.params = params;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The listener is called without a null check here and in onPostExecute, so it must be
        // supplied.
        listener.onStart();
    }

    protected void onPostExecute(UserInfoResponse response) {
        super.onPostExecute(response);
        // A null response, which SsoPlatform returns when SSO is unsupported, is reported as
        // status -103 with no data.
        if (response != null) {
            listener.onComplete(response.status, response.data);
        } else {
            listener.onComplete(-103, null);
        }

    }

    @Override
    protected void onPostExecute(Object result) {
        onPostExecute((UserInfoResponse) result);
    }

    @Override
    protected Object doInBackground() {
        return runInBackground();
    }

    protected UserInfoResponse runInBackground() {

        return authorizer.getUserInfo(context, params);
    }
}
