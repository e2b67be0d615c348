// Stand-in for the Umeng social SDK's answer to an OAuth request, com.umeng.socialize.bean.OauthResponse.
package com.umeng.socialize.bean;

public class OauthResponse {
	private final int status;

	public OauthResponse(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
