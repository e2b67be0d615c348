/*
 * Validates the account and password fields of the login fragment and, when both are filled, sends
 * a login request whose result goes to LoginCallback.
 */
package com.dalrerix.yoclubs.startup;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dalrerix.yoclubs.R;

import org.json.JSONObject;

/**
 * 
 * Send login request to server.
 *
 */
class LoginClickListener implements View.OnClickListener {
	final LoginFragment fragment;

	LoginClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String account = this.fragment.accountInput.getText().toString();
		String password = this.fragment.passwordInput.getText().toString();
		// Only the first empty field shakes; the password is checked only when an account is
		// present.
		if (account == null || account.length() == 0) {
			Animation shake = AnimationUtils.loadAnimation(this.fragment.context, R.anim.shake);
			this.fragment.accountInput.startAnimation(shake);
		} else if (password == null || password.length() == 0) {
			Animation shake = AnimationUtils.loadAnimation(this.fragment.context, R.anim.shake);
			this.fragment.passwordInput.startAnimation(shake);
		} else {
			// The callback holds this listener so it can reach the fragment's context and start
			// activities when the response arrives.
			JSONObject postData = this.fragment.buildLoginParams(account, password);
			this.fragment.app.getServiceManager().login(this.fragment.context, postData, new LoginCallback(this));
		}
	}
}
