// Stand-in for the Umeng social SDK's com.umeng.socialize.bean.SocializeConfig: the SSO handlers by request code.
package com.umeng.socialize.bean;

import android.util.SparseArray;

import com.umeng.socialize.action.ShareAction;

public class SocializeConfig {

	private static final SocializeConfig config = new SocializeConfig();

	private final SparseArray<ShareAction> handlers = new SparseArray<ShareAction>();

	public static SocializeConfig getSocializeConfig() {
		return config;
	}

	public ShareAction getSsoHandler(int requestCode) {
		return handlers.get(requestCode);
	}

	public void setSsoHandler(ShareAction handler) {
		handlers.put(handler.getRequestCode(), handler);
	}
}
