// Stand-in for the Umeng social SDK's com.umeng.socialize.bean.SocializeEntity: usage statistics, not kept here.
package com.umeng.socialize.bean;

import android.content.Context;

public class SocializeEntity {

	public void onAuthStart(Context context, SHARE_MEDIA platform, int type) {
	}
}
