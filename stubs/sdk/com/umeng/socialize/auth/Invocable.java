// Stand-in for the Umeng social SDK's com.umeng.socialize.auth.Invocable, a call made with a platform config.
package com.umeng.socialize.auth;

import com.umeng.socialize.bean.ShareConfig;

public interface Invocable {
	Object invoke(ShareConfig config, Object... args);
}
