/*
 * Runs QQ authorization through a Tencent client. doShare stores the listener and activity, fills
 * a missing app id and key from ConfigUtils, then either calls login directly or gives a
 * QqLoginTask to fetchAppId. login shows a progress dialog and starts the Tencent login with a
 * QqLoginListener. fetchUserInfo queries user info with the client's token, and initResource sets
 * the platform key, title and icons.
 */
package com.umeng.socialize.action;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.connect.UserInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.resource.ResourceType;
import com.umeng.socialize.resource.ResourceUtils;
import com.umeng.socialize.utils.ConfigUtils;
import com.umeng.socialize.utils.DialogUtils;

public class QqSsoHandler extends TencentSsoHandler {
    private boolean loggedIn = false;
    private int loginType = 1;

    public QqSsoHandler(Activity activity, String appId, String appKey) {
        super(activity, appId, appKey);
    }

    // Ends an existing session, or initializes the client first, then starts the QQ login
    final void login() {
        // A valid session is logged out, and the flow still goes on to a fresh login, so a
        // repeated call replaces the session instead of reusing it.
        if (hasValidSession()) {
            this.tencent.logout(this.activity);
        } else {
            if (this.tencent == null || TextUtils.isEmpty(this.tencent.getAppId())) {
                // Initialization is tried only when the client is missing or has an empty app id;
                // if it fails, login returns before the auth-start hook or the dialog.
                if (!initTencent()) {
                    return;
                }
            }
        }
        // entity may be null, so the auth-start hook runs only when it is set.
        if (entity != null) {
            entity.onAuthStart(this.activity, SHARE_MEDIA.QQ, 3);
        }
        Log.i("UMQQSsoHandler", "QQ oauth login...");
        setProgressMessage("");
        DialogUtils.safeShowDialog(this.progressDialog);
        this.tencent.login(this.activity, "all", new QqLoginListener(this));
    }

    @Override
    public int getRequestCode() {
        return 5658;
    }

    @Override
    public void doShare(Activity activity, UMAuthListener listener) {
        this.authListener = listener;
        setActivity(activity);
        if (TextUtils.isEmpty(this.appId)) {
            this.appId = (String) ConfigUtils.getConfig(this.activity).get("appid");
            this.appKey = (String) ConfigUtils.getConfig(this.activity).get("appkey");
        }
        // Checked again because the config may also lack an app id, in which case login is
        // deferred to a QqLoginTask handed to fetchAppId.
        if (TextUtils.isEmpty(this.appId)) {
            fetchAppId(new QqLoginTask(this));
        } else {
            login();
        }
    }

    @Override
    public void fetchUserInfo(UMDataListener listener) {
        if (this.tencent == null) {
            // Without a client there is no token to query, so the listener gets -101 and null data
            // at once.
            listener.onComplete(-101, null);
            return;
        }
        new UserInfo(this.activity, this.tencent.getQQToken()).getUserInfo(new QqUserInfoListener(this, listener));
    }

    @Override
    protected void initResource() {
        this.platformKey = "qq";
        this.title = ResourceUtils.getString(this.activity, "umeng_socialize_text_qq_key");
        this.iconResId = ResourceUtils.getResourceId(this.activity, ResourceType.DRAWABLE, "umeng_socialize_qq_on");
        this.grayIconResId = ResourceUtils.getResourceId(this.activity, ResourceType.DRAWABLE, "umeng_socialize_qq_off");
    }
}
