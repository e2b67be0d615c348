package com.umeng.socialize.auth;

import android.content.Context;

import com.umeng.socialize.auth.listener.FetchListener;
import com.umeng.socialize.auth.listener.InfoListener;
import com.umeng.socialize.auth.listener.OauthListener;
import com.umeng.socialize.bean.PlatformConfig;
import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.bean.SocialMedia;

/**
 * Combines auth, share, info and user-info operations behind one platform handle.
 */
public interface Platform extends PlatformHandler, AuthStarter, ShareSender, PlatformMarker, SocialMarker {

    /**
     * 获取平台的配置
     */
    PlatformConfig getConfig();

    /**
     * 获取平台的信息<br/>
     * 
     * @param context
     * @param listener
     */
    void fetchInfo(Context context, InfoListener listener);

    /**
     * Scopes are optional; an empty varargs array is allowed.
     */
    void doAuth(Context context, SocialMedia platform, OauthListener listener, String... scopes);

    void getUserInfo(Context context, SocialMedia platform, FetchListener listener);
    
    public ShareConfig getShareConfig();
}
