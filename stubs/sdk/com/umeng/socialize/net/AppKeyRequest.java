// Stand-in for the Umeng social SDK's app-key request, com.umeng.socialize.net.AppKeyRequest.
package com.umeng.socialize.net;

import android.content.Context;

import com.umeng.socialize.bean.ShareConfig;

public class AppKeyRequest {

	public AppKeyRequest(Context context, ShareConfig config) {
	}
}
