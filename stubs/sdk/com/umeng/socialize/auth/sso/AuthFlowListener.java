// Stand-in for the Umeng social SDK's inner authorisation listener of an auth flow: hands each callback on to the
// flow's listener.
package com.umeng.socialize.auth.sso;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class AuthFlowListener implements UMAuthListener {
	final AuthFlow flow;

	AuthFlowListener(AuthFlow flow) {
		this.flow = flow;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		if (flow.listener != null) {
			flow.listener.onComplete(value, platform);
		}
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		if (flow.listener != null) {
			flow.listener.onError(e, platform);
		}
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		if (flow.listener != null) {
			flow.listener.onCancel(platform);
		}
	}
}
