/*
 * Declares the single entry point for starting authorization on a platform, with progress and
 * outcome reported through a UMAuthListener.
 */
package com.umeng.socialize.auth;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface AuthStarter {

	/**
	 * 启动授权
	 * 
	 * @param activity
	 * @param platform
	 * @param listener
	 */
	void authorize(Context activity, SHARE_MEDIA platform, UMAuthListener listener);

}
