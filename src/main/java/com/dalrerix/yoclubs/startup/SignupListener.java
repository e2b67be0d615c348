/*
 * Click handler on the login screen that opens the sign-up activity, using the login fragment's
 * context to build the intent.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Intent;
import android.view.View;

class SignupListener implements android.view.View.OnClickListener {
	final LoginFragment fragment;

	SignupListener(LoginFragment fragment_) {
		this.fragment = fragment_;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.fragment.context, SignupActivity.class);
		this.fragment.startActivity(intent);
	}
}
