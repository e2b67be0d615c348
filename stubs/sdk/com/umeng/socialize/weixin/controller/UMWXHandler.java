// Stand-in for the Umeng social SDK's com.umeng.socialize.weixin.controller.UMWXHandler. Sign-in through the
// WeChat client, which is not installed here; the sign-in service answers instead.
package com.umeng.socialize.weixin.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.action.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareContent;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.AuthException;

public class UMWXHandler extends ShareAction {

	public UMWXHandler(Context context, String appId, String appSecret) {
		super(context);
	}

	@Override
	public void doShare(Activity activity, UMAuthListener listener) {
		listener.onError(new AuthException("WeChat client is not installed"), SHARE_MEDIA.WEIXIN);
	}

	@Override
	public int getRequestCode() {
		return 10086;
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
