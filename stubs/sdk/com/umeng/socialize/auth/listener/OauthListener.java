// Stand-in for the Umeng social SDK's OAuth listener, com.umeng.socialize.auth.listener.OauthListener.
package com.umeng.socialize.auth.listener;

import com.umeng.socialize.bean.OauthResponse;
import com.umeng.socialize.bean.ShareConfig;

public interface OauthListener {
	void onStart();

	void onComplete(OauthResponse response, int status, ShareConfig config);
}
