/*
 * Click handler that starts the password-recovery activity from the login fragment, using the
 * fragment's stored context to build the intent.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Intent;
import android.view.View;

class ForgotPasswordListener implements android.view.View.OnClickListener {
	final LoginFragment fragment;

	ForgotPasswordListener(LoginFragment fragment_) {
		this.fragment = fragment_;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.context, ForgotPasswdActivity.class);
		fragment.startActivity(intent);
	}
}
