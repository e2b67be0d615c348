/*
 * Runs an OAuth exchange through an SsoPlatform on the background side of a SocialTask and
 * delivers the OauthResponse to an OauthListener. doInBackground calls doOauth with the stored
 * params and extra arguments. onPostExecute records any status other than 200 with OauthStore,
 * then hands the response, its status and the owning SocialPlatform's config to the listener.
 */
package com.umeng.socialize.auth.sso;

import android.content.Context;

import com.umeng.socialize.auth.listener.OauthListener;
import com.umeng.socialize.bean.AuthParams;
import com.umeng.socialize.bean.OauthResponse;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.SocialTask;
import com.umeng.socialize.utils.OauthStore;

class OauthTask extends SocialTask {
    private final Context context;
    private final AuthParams params;
    private final String[] args;
    private final SHARE_MEDIA platform;
    private final OauthListener listener;
    private final SsoPlatform authorizer;
    final SocialPlatform owner;

    OauthTask(SocialPlatform owner, OauthListener listener, SsoPlatform authorizer, Context context,
            AuthParams params, String[] args, SHARE_MEDIA platform) {
        this.owner = owner;
        this.listener = listener;
        this.authorizer = authorizer;
        this.context = context;
        this.params = params;
        this.args = args;
        this.platform = platform;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null)
            listener.onStart();
    }

    protected void onPostExecute(OauthResponse response) {
        super.onPostExecute(response);

        // Any status other than 200 is saved as an error code for the platform; for example, the
        // -104 that SsoPlatform returns when SSO is unsupported is stored.
        if (200 != response.getStatus()) {
            OauthStore.saveErrorCode(context, platform, response.getStatus());
        }

        if (listener != null) {
            listener.onComplete(response, response.getStatus(), owner.config);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        onPostExecute((OauthResponse) result);
    }

    @Override
    protected Object doInBackground() {
        return runInBackground();
    }

    protected OauthResponse runInBackground() {
        return authorizer.doOauth(context, params, args);
    }
}
