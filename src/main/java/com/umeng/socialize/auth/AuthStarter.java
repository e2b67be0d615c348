package com.umeng.socialize.auth;

import android.content.Context;

import com.umeng.socialize.auth.listener.AuthListener;
import com.umeng.socialize.bean.SocialMedia;

/**
 * Entry point for starting authorization on a platform; results go to the listener.
 */
public interface AuthStarter {

	/**
	 * 启动授权
	 * 
	 * @param activity
	 * @param platform
	 * @param listener
	 */
	void authorize(Context activity, SocialMedia platform, AuthListener listener);

}
