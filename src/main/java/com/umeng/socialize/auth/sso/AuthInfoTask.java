/*
 * Fetches per-platform app keys and secrets in the background and installs them on the owning
 * SsoAuthorizer. doInBackground prepares SSO when the device lacks support, then runs an
 * AppKeyRequest through SocialClient. onPostExecute stores the maps on the owner, persists them
 * with OauthStore and passes the status and key map to the listener. SocialTask routes the untyped
 * result through the overload that casts it to AppKeyResponse.
 */
package com.umeng.socialize.auth.sso;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.SocialTask;
import com.umeng.socialize.net.AppKeyRequest;
import com.umeng.socialize.net.AppKeyResponse;
import com.umeng.socialize.net.base.SocialClient;
import com.umeng.socialize.utils.OauthStore;

class AuthInfoTask extends SocialTask {
    private final UMDataListener listener;
    private final Context context;

    final SsoAuthorizer owner;

    AuthInfoTask(SsoAuthorizer owner, UMDataListener listener, Context context) {
        this.owner = owner;
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Signals start before any network work; the listener is called without a null check, so
        // it must be supplied.
        listener.onStart();
    }

    protected void onPostExecute(AppKeyResponse response) {
        if (response != null) {
            // The owner takes the response's own map objects, so the QQ entries added below also
            // appear in the response.
            owner.appSecrets = response.appSecrets;
            owner.appKeys = response.appKeys;
            String qqKey = SHARE_MEDIA.QQ.toString();
            String qzoneKey = SHARE_MEDIA.QZONE.toString();
            // QQ reuses the QZONE key and secret, so both platforms share credentials; without a
            // QZONE key QQ gets no entry.
            if (owner.appKeys.get(qzoneKey) != null) {
                owner.appSecrets.put(qqKey, owner.appSecrets.get(qzoneKey));
                owner.appKeys.put(qqKey, owner.appKeys.get(qzoneKey));
            }

            // Persisted after the QQ copy, so the stored maps include the QQ entries.
            OauthStore.saveAppKeys(context, owner.appKeys);
            OauthStore.saveAppSecrets(context, owner.appSecrets);

            if (listener != null)
                listener.onComplete(response.status, owner.appKeys);
        } else {
            // A missing response is reported as status -102 with no key map, which AuthFlow treats
            // as having no app key unless the platform skips it.
            listener.onComplete(-102, null);
        }

    }

    @Override
    protected void onPostExecute(Object result) {
        onPostExecute((AppKeyResponse) result);
    }

    @Override
    protected Object doInBackground() {
        return runInBackground();
    }

    protected AppKeyResponse runInBackground() {
        AuthPlatform authPlatform = new AuthPlatform(owner.config);
        // 不支持sso时先做准备，再请求appkey
        if (!authPlatform.isSupportSso(context)) {
            authPlatform.prepareSso(context);
        }

        return (AppKeyResponse) new SocialClient().execute(new AppKeyRequest(context, owner.config));
    }
}
