// Stand-in for the Umeng social SDK's client of the Umeng server, com.umeng.socialize.net.base.SocialClient.
// There is no Umeng server here: an app-key request is answered with no keys.
package com.umeng.socialize.net.base;

import com.umeng.socialize.net.AppKeyRequest;
import com.umeng.socialize.net.AppKeyResponse;

public class SocialClient {

	public AppKeyResponse execute(AppKeyRequest request) {
		return new AppKeyResponse(200);
	}
}
