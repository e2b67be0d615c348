// Stand-in for the Umeng social SDK's user-info answer, com.umeng.socialize.net.UserInfoResponse.
package com.umeng.socialize.net;

import java.util.Map;

public class UserInfoResponse {
	public int status;
	public Map<String, Object> data;
}
