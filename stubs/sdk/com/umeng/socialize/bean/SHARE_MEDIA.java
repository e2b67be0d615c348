// Stand-in for the Umeng social SDK's com.umeng.socialize.bean.SHARE_MEDIA (the SDK is served by no registry).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, QZONE, WEIXIN, SINA;

	/** Only the platforms built into the SDK exist here. */
	public boolean isCustomPlatform() {
		return false;
	}
}
