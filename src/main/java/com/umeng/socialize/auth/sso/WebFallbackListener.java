package com.umeng.socialize.auth.sso;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.umeng.socialize.auth.listener.AuthListener;
import com.umeng.socialize.bean.SocialMedia;
import com.umeng.socialize.exception.SocialException;

/** 个别应用， 需要降级到web授权。需要通过此方法包装一层。 **/
class WebFallbackListener implements AuthListener {
    private final AuthListener listener;

    final SsoAuthorizer owner;
    private final Activity activity;
    /**
     * Alternates on each error so a retry happens at most once per failure pair.
     */
    private boolean retried;

    WebFallbackListener(SsoAuthorizer owner, AuthListener listener, Activity activity) {
        this.owner = owner;
        this.listener = listener;
        this.activity = activity;
        this.retried = false;
    }

    @Override
    public void onComplete(Bundle value, SocialMedia platform) {
        listener.onComplete(value, platform);

    }

    @Override
    public void onStart(SocialMedia platform) {
        listener.onStart(platform);
    }

    @Override
    public void onError(SocialException e, SocialMedia platform) {
        Log.e("com.umeng.socialize", "do auth by sso failed." + e.toString());
        Log.e(owner.logTag, "", e);
        // Errors alternate: odd ones retry via web, even ones reach the listener.
        retried = !retried;
        // Custom platforms never fall back to web and always report the error.
        if (retried && !platform.isCustomPlatform()) {
            // 失败交替处理：先降级到web授权，下一次失败才回调错误
            owner.authorizeByWeb(activity, platform, this);
        } else {
            listener.onError(e, platform);
        }

    }

    @Override
    public void onCancel(SocialMedia platform) {
        listener.onCancel(platform);
    }
}
