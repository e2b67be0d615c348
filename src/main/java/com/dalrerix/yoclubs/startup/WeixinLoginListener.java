/*
 * Starts WeChat authorization through the login fragment's share controller, passing the outcome
 * to a new SocialAuthListener for the same fragment.
 */
package com.dalrerix.yoclubs.startup;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class WeixinLoginListener implements android.view.View.OnClickListener {
	final LoginFragment fragment;

	WeixinLoginListener(LoginFragment fragment_) {
		this.fragment = fragment_;
	}

	@Override
	public void onClick(View v) {
		this.fragment.shareController.doOauthVerify(fragment.context, SHARE_MEDIA.WEIXIN, new SocialAuthListener(fragment));
	}
}
