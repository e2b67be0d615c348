/*
 * Checks the verification code and password fields and, once both are filled, hands the phone
 * stored on the fragment plus both values to submitRegistration.
 */
package com.dalrerix.yoclubs.startup;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.dalrerix.yoclubs.R;

class SubmitClickListener implements View.OnClickListener {
	final VerificationFragmentBase fragment;

	SubmitClickListener(VerificationFragmentBase fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String pass = this.fragment.passwordField.getText().toString();
		String code = this.fragment.codeField.getText().toString();
		// Code is checked before password, so with both empty only the code field shakes and its
		// toast shows.
		if (TextUtils.isEmpty(code)) {
			Animation shake = AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.shake);
			this.fragment.codeField.startAnimation(shake);
			Toast.makeText(this.fragment.getActivity(), "请输入验证码", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(pass)) {
			Animation shake = AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.shake);
			this.fragment.passwordField.startAnimation(shake);
			Toast.makeText(this.fragment.getActivity(), "请设定一个密码", Toast.LENGTH_LONG).show();
		} else {
			// The phone comes from setPhone on the fragment, not from any field read here.
			this.fragment.submitRegistration(this.fragment.phone, code, pass);
		}
	}
}
