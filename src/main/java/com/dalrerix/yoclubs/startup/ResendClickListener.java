/*
 * Click handler that asks the verification fragment to request the code again by SMS for its
 * stored phone number.
 */
package com.dalrerix.yoclubs.startup;

import android.view.View;

class ResendClickListener implements View.OnClickListener {
	final VerificationFragmentBase fragment;

	ResendClickListener(VerificationFragmentBase fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		this.fragment.resendCode("sms");
	}
}
