/*
 * Forwards start, complete and cancel unchanged and intercepts errors. After logging, the first
 * SSO failure retries the same platform through the owner's web authorization, passing itself as
 * the listener, so a second failure reaches the wrapped listener.
 */
package com.umeng.socialize.auth.sso;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

/** 个别应用， 需要降级到web授权。需要通过此方法包装一层。 **/
class WebFallbackListener implements UMAuthListener {
    private final UMAuthListener listener;

    final SsoAuthorizer owner;
    private final Activity activity;
    private boolean retried;

    WebFallbackListener(SsoAuthorizer owner, UMAuthListener listener, Activity activity) {
        this.owner = owner;
        this.listener = listener;
        this.activity = activity;
        this.retried = false;
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // The wrapped listener is used without a null check in every callback, so it must be
        // supplied.
        listener.onComplete(value, platform);

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        listener.onStart(platform);
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        Log.e("com.umeng.socialize", "do auth by sso failed." + e.toString());
        Log.e(owner.logTag, "", e);
        // Custom platforms go straight to the wrapped listener even when the flag turns true, yet
        // the flag still flips.
        retried = !retried;
        if (retried && !platform.isCustomPlatform()) {
            // 失败交替处理：先降级到web授权，下一次失败才回调错误
            owner.authorizeByWeb(activity, platform, this);
        } else {
            listener.onError(e, platform);
        }

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        listener.onCancel(platform);
    }
}
