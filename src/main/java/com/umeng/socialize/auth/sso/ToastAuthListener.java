/*
 * Wraps an auth listener, shows a long toast on failure, and forwards each callback unchanged to
 * the wrapped listener if there is one.
 */
package com.umeng.socialize.auth.sso;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

/**
 * 授权失败时显示toast提示
 */
class ToastAuthListener implements UMAuthListener {
    private final Context context;
    private final UMAuthListener listener;
    final SsoAuthorizer owner;

    ToastAuthListener(SsoAuthorizer owner, UMAuthListener listener, Context context) {
        this.owner = owner;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // A bundle without a non-empty uid counts as a failure only for the toast; it is still
        // forwarded as onComplete.
        if (TextUtils.isEmpty(value.getString("uid")))
            Toast.makeText(context, "授权失败,请重试！", Toast.LENGTH_LONG).show();

        if (listener != null) {
            listener.onComplete(value, platform);
        }
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        if (listener != null) {
            listener.onStart(platform);
        }
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        // Errors always toast, while start and cancel only forward.
        Toast.makeText(context, "授权失败,请重试！", Toast.LENGTH_LONG).show();

        if (listener != null) {
            listener.onError(e, platform);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        if (listener != null) {
            listener.onCancel(platform);
        }

    }

}
