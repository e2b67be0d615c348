// Stand-in for the Umeng social SDK's Sina Weibo SSO handler (sso.SinaSsoHandler). Single sign-on goes
// through the Weibo client, which is not installed here: it cannot start, and the sign-in service answers instead.
package com.umeng.socialize.action;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareContent;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.AuthException;

public class SinaSsoHandler extends ShareAction {

	static String remotePackageName;
	static String remoteActivityName;

	boolean bound;
	Activity activity;
	String appKey;
	final SHARE_MEDIA platform = SHARE_MEDIA.SINA;

	@Override
	public void doShare(Activity activity, UMAuthListener listener) {
		this.activity = activity;
		if (!startSingleSignOn(activity, appKey, new String[0], getRequestCode())) {
			listener.onError(new AuthException("can`t start singel sign on. "), platform);
		}
	}

	boolean startSingleSignOn(Activity activity, String appKey, String[] permissions, int requestCode) {
		return false;
	}

	@Override
	public int getRequestCode() {
		return 5668;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected ShareContent createShareContent() {
		return null;
	}

	@Override
	public boolean checkValid() {
		return false;
	}
}
