/*
 * Base class for share handlers. Subclasses supply the content, the validity check, the request
 * code and the handling of activity results. share() takes the preset shareParams if set, or else
 * builds content through createShareContent, hands it to the shared dispatcher, then dispatches
 * this action. addToSocialSDK registers the action in SocializeConfig.
 */
package com.umeng.socialize.action;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.bean.ShareContent;
import com.umeng.socialize.bean.ShareDispatcher;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.UiListener;
import com.umeng.socialize.core.config.SessionConfig;
import com.umeng.socialize.file.ContextReader;
import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.Map;

public abstract class ShareAction {

    private static final String className = ShareAction.class
            .getName();

    /**
     * This is static, so every ShareAction instance reads and writes the same value.
     */
    public static ShareConfig shareConfig = null;

    /**
     * Each instance takes the dispatcher from ShareDispatcher.getInstance() when it is
     * constructed.
     */
    public ShareDispatcher dispatcher = ShareDispatcher.getInstance();

    public Context context = null;

    public String content = "";

    public UMediaObject media = null;

    public ShareContent shareParams = null;

    public Map extras = new HashMap();

    protected boolean available = true;

    /**
     * used for Activities shareContent
     */
    public abstract void doShare(Activity activity,
                                 UMAuthListener shareListener);

    public abstract int getRequestCode();

    public ShareAction() {
    }

    public ShareAction(Context context) {
        // With a null context, the field stays null and session setup is skipped.
        if (context != null) {
            this.context = context;
            SessionConfig.init(ContextReader.read(context));
        }
    }

    public abstract void onActivityResult(int requestCode, int resultCode,
                                          android.content.Intent data);

    public void setShareListener(UiListener uiListener) {

    }

    protected abstract ShareContent createShareContent();

    public abstract boolean checkValid();

    /**
     * Returns the preset share parameters, or builds new content when none are set.
     */
    public final ShareContent getShareContent() {
        if (shareParams != null)
            return shareParams;
        // Nothing is cached: each call without shareParams builds new content.
        return createShareContent();
    }

    /**
     * Registers this handler, so that the result of its authorisation finds it by request code.
     */
    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    public void share() {

        // The content is set before dispatch(this), so it is already in place when dispatching
        // runs.
        dispatcher.setShareContent(getShareContent());
        dispatcher.dispatch(this);
    }
}
