// Stand-in for the Umeng social SDK's user-info answer, com.umeng.socialize.net.UserInfoResponse.
package com.umeng.socialize.net;

import java.util.Map;

public class UserInfoResponse {
	public final int status;
	public final Map<String, Object> data;

	public UserInfoResponse(int status, Map<String, Object> data) {
		this.status = status;
		this.data = data;
	}
}
