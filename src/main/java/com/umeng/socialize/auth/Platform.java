/*
 * Combines the handler, authorization, sharing and marker interfaces into one platform contract.
 * It adds access to the PlatformConfig and ShareConfig, fetching platform info, OAuth with any
 * number of scope strings, and user-info lookup, each reporting through a listener.
 */
package com.umeng.socialize.auth;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.auth.listener.InfoListener;
import com.umeng.socialize.auth.listener.OauthListener;
import com.umeng.socialize.bean.PlatformConfig;
import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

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

    void doAuth(Context context, SHARE_MEDIA platform, OauthListener listener, String... scopes);

    void getUserInfo(Context context, SHARE_MEDIA platform, UMDataListener listener);
    
    public ShareConfig getShareConfig();
}
