/*
 * Click handler asking the verification fragment to request the code again with voice delivery for
 * its stored phone.
 */
package com.dalrerix.yoclubs.startup;

import android.view.View;

class VoiceCodeClickListener implements View.OnClickListener {
	final VerificationFragmentBase fragment;

	VoiceCodeClickListener(VerificationFragmentBase fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.resendCode("voice");
	}
}
