// Stand-in for the Umeng social SDK's base of the Tencent (QQ) SSO handlers, sso.UMTencentSsoHandler. The app
// makes one at its start; nothing that it starts signs in through it, so the rest does nothing.
package com.umeng.socialize.action;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.ShareContent;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

public abstract class TencentSsoHandler extends ShareAction {

	protected static SocializeEntity entity;

	protected Activity activity;
	protected String appId;
	protected String appKey;
	protected Tencent tencent;
	protected UMAuthListener authListener;
	protected ProgressDialog progressDialog;
	protected String platformKey;
	protected String title;
	protected int iconResId;
	protected int grayIconResId;

	public TencentSsoHandler(Activity activity, String appId, String appKey) {
		super(activity);
		this.activity = activity;
		this.appId = appId;
		this.appKey = appKey;
		initResource();
	}

	protected abstract void initResource();

	public abstract void fetchUserInfo(UMDataListener listener);

	protected void setActivity(Activity activity) {
	}

	protected boolean hasValidSession() {
		return false;
	}

	protected boolean initTencent() {
		return false;
	}

	protected void setProgressMessage(String message) {
	}

	protected void fetchAppId(Task task) {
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
