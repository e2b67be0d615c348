/*
 * Starts QQ authorization through the login fragment's share controller, handing the outcome to a
 * new SocialAuthListener bound to the same fragment.
 */
package com.dalrerix.yoclubs.startup;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class QqLoginListener implements android.view.View.OnClickListener {
	final LoginFragment fragment;

	QqLoginListener(LoginFragment fragment_) {
		this.fragment = fragment_;
	}

	@Override
	public void onClick(View v) {
		this.fragment.shareController.doOauthVerify(fragment.context, SHARE_MEDIA.QQ, new SocialAuthListener(fragment));
	}
}
