// Stand-in for the Tencent open SDK's com.tencent.connect.UserInfo: answers the signed-in QQ user's
// {"nickname", "figureurl_qq_2"} on the main looper, with no network.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(final IUiListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (token.getOpenId() == null) {
					listener.onError(new UiError(100030, "not signed in"));
					return;
				}
				try {
					JSONObject response = new JSONObject();
					response.put("nickname", token.getOpenId());
					response.put("figureurl_qq_2", "");
					listener.onComplete(response);
				} catch (JSONException e) {
					listener.onError(new UiError(-1, e.getMessage()));
				}
			}
		});
	}
}
