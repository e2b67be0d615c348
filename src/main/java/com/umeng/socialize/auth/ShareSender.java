/*
 * Declares sending a share of text plus a file path or URL and a UMShareMsg, with the result
 * reported to a ShareListener.
 */
package com.umeng.socialize.auth;

import android.content.Context;

import com.umeng.socialize.auth.listener.ShareListener;
import com.umeng.socialize.bean.UMShareMsg;

public interface ShareSender {

	void share(Context context, String shareContent, String pathOrUrl, UMShareMsg msg,
			ShareListener listener);

}
