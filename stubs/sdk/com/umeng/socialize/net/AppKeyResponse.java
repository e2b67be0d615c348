// Stand-in for the Umeng social SDK's app-key answer, com.umeng.socialize.net.AppKeyResponse.
package com.umeng.socialize.net;

import java.util.HashMap;
import java.util.Map;

public class AppKeyResponse {
	public final int status;
	public final Map<String, String> appKeys = new HashMap<String, String>();
	public final Map<String, String> appSecrets = new HashMap<String, String>();

	public AppKeyResponse(int status) {
		this.status = status;
	}
}
