// Stand-in for the Umeng social SDK's platform-info listener of an auth flow (a type only).
package com.umeng.socialize.auth.sso;

import com.umeng.socialize.auth.listener.InfoListener;

class AuthFlowInfoListener implements InfoListener {

	AuthFlowInfoListener(AuthFlow flow) {
	}
}
