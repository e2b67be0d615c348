/*
 * Starts Sina OAuth through the login fragment's shared social service, with SocialAuthListener
 * receiving the outcome.
 */
package com.dalrerix.yoclubs.startup;

import android.view.View;

class SinaLoginClickListener implements View.OnClickListener {

	final LoginFragment fragment;

	SinaLoginClickListener(LoginFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.shareController.doOauthVerify(fragment.context, com.umeng.socialize.bean.SHARE_MEDIA.SINA, new SocialAuthListener(fragment));
	}
}
