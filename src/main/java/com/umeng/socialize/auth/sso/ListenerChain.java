/*
 * Fans each authorization callback out to a primary listener and then to an optional array of
 * extra listeners, after first recording the outcome for the platform. Success saves auth state 1
 * and posts a refresh task with the returned bundle. A null bundle, an error or a cancel saves
 * state 0, and error and cancel also remove the stored token and uid.
 */
package com.umeng.socialize.auth.sso;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.utils.OauthHelper;

/**
 * 授权回调监听的代理类
 */
class ListenerChain implements UMAuthListener {

    private final Context context;
    private final UMAuthListener listener;
    private final UMAuthListener[] listeners;
    final SsoAuthorizer owner;

    ListenerChain(SsoAuthorizer owner, Context context, UMAuthListener listener, UMAuthListener[] listeners) {
        this.owner = owner;
        this.context = context;
        this.listener = listener;
        this.listeners = listeners;
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // State is written before any listener runs, so listeners that read it see the new value.
        if (value != null) {
            owner.config.saveAuthState(context, platform, 1);
            owner.postRefreshedTask(context, platform, value);
        } else {
            owner.config.saveAuthState(context, platform, 0);
        }

        if (listener != null) {
            listener.onComplete(value, platform);
        }

        // Both the primary listener and the array may be null; the array is walked in index order
        // after the primary listener.
        if (listeners != null) {
            for (UMAuthListener l : listeners) {
                l.onComplete(value, platform);
            }
        }
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        if (listener != null) {
            listener.onStart(platform);
        }
        if (listeners != null) {
            for (UMAuthListener l : listeners) {
                l.onStart(platform);
            }
        }
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        // Token and uid are cleared before notifying, so listeners find no stored credentials for
        // the platform.
        owner.config.saveAuthState(context, platform, 0);
        OauthHelper.removeToken(context, platform);
        OauthHelper.removeUid(context, platform);
        if (listener != null) {
            listener.onError(e, platform);
        }
        if (listeners != null) {
            for (UMAuthListener l : listeners) {
                l.onError(e, platform);
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        owner.config.saveAuthState(context, platform, 0);
        OauthHelper.removeToken(context, platform);
        OauthHelper.removeUid(context, platform);
        if (listener != null) {
            listener.onCancel(platform);
        }
        if (listeners != null) {
            for (UMAuthListener l : listeners) {
                l.onCancel(platform);
            }
        }
    }
}
