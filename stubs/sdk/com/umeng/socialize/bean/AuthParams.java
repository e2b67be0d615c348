// Stand-in for the Umeng social SDK's authorisation parameters, com.umeng.socialize.bean.AuthParams.
package com.umeng.socialize.bean;

public class AuthParams {
	public final SHARE_MEDIA platform;

	public AuthParams(SHARE_MEDIA platform) {
		this.platform = platform;
	}
}
