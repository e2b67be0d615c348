/*
 * Receives the app-key lookup result as a UMDataListener and, once a key is available, starts the
 * share through ShareAction. It reads the key map passed in and the secret map held by the owning
 * SsoAuthorizer, then copies both into the ShareAction extras. A missing key is reported to the
 * caller's listener as an error.
 */
package com.umeng.socialize.auth.sso;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.auth.listener.InfoListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.action.ShareAction;

import java.util.Map;

class AuthFlow implements UMDataListener {

    UMAuthListener listener;
    ShareAction client;
    Activity activity;
    SHARE_MEDIA platform;

    /**
     * Built once in the constructor from this flow and passed to doShare instead of the caller's
     * listener, so an AuthFlowListener sits in between.
     */
    UMAuthListener wrappedListener;

    final SsoAuthorizer owner;

    Bundle extras;

    public AuthFlow(SsoAuthorizer owner, Activity context, SHARE_MEDIA platform, UMAuthListener listener,
            ShareAction client) {
        this.owner = owner;
        this.platform = platform;
        this.listener = listener;
        this.client = client;
        this.activity = context;
        this.wrappedListener = createInnerListener();
    }

    private UMAuthListener createInnerListener() {
        return new AuthFlowListener(this);
    }

    @Override
    public void onStart() {
        if (listener != null) {
            listener.onStart(platform);
        }
    }

    @Override
    public void onComplete(int status, Map info) {
        String key = platform.toString();
        boolean isContainKey = info != null && info.containsKey(key);
        // Proceeds either when the result map holds a key for this platform or when the owner says
        // the platform needs none; only the first case fills the extras.
        if (isContainKey || owner.skipsAppKey(platform)) {
            if (isContainKey) {
                String appkey = info.get(key).toString();
                // When the owner holds no secret map, the secret is an empty string.
                String appSecret = owner.appSecrets != null ? owner.appSecrets.get(key) : "";
                client.extras.put("appKey", appkey);
                client.extras.put("appSecret", appSecret);
                // The static share config is taken from the owner only if nothing set it earlier;
                // an existing value is kept.
                if (ShareAction.shareConfig == null) {
                    ShareAction.shareConfig = owner.config;
                }

            }
            client.doShare(activity, wrappedListener);
        } else {
            if (listener != null) {
                listener.onError(new SocializeException("no appkey on " + key), platform);
            }
        }
    }

    protected InfoListener createCallback() {
        return new AuthFlowInfoListener(this);
    }

}
