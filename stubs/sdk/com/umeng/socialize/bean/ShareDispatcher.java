// Stand-in for the Umeng social SDK's share dispatcher, com.umeng.socialize.bean.ShareDispatcher. Sharing goes
// to the platforms' servers, which are not here: nothing is sent.
package com.umeng.socialize.bean;

import com.umeng.socialize.action.ShareAction;

public class ShareDispatcher {
	private static final ShareDispatcher instance = new ShareDispatcher();

	public static ShareDispatcher getInstance() {
		return instance;
	}

	public void setShareContent(ShareContent content) {
	}

	public void dispatch(ShareAction action) {
	}
}
