/*
 * Guards the AuthPlatform operations with isSupportSso, delegating to the parent only when the
 * device supports SSO and otherwise returning fixed codes or null.
 */
package com.umeng.socialize.auth.sso;

import android.content.Context;

import com.umeng.socialize.bean.AuthParams;
import com.umeng.socialize.bean.OauthResponse;
import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.net.UserInfoResponse;

public class SsoPlatform extends AuthPlatform {

    public SsoPlatform(ShareConfig info) {
        super(info);
    }

    @Override
    public int checkStatus(Context context) {

        if (isSupportSso(context)) {
            return super.checkStatus(context);
        }

        // Without SSO support the status is -102 and the parent's check is skipped.
        return -102;
    }

    @Override
    public OauthResponse doOauth(Context context, AuthParams info, String... args) {
        if (isSupportSso(context)) {
            OauthResponse response = super.doOauth(context, info, args);
            // A null from the parent becomes -102, so OauthTask always receives a response;
            // without SSO support the result is -104.
            if (response == null) {
                response = new OauthResponse(-102);
            }
            return response;
        }

        return new OauthResponse(-104);
    }

    @Override
    public UserInfoResponse getUserInfo(Context context, AuthParams info) {
        if (isSupportSso(context))
            return super.getUserInfo(context, info);

        // A null here makes UserInfoTask report -103.
        return null;
    }

}
