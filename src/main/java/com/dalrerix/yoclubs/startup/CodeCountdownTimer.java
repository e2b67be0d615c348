/*
 * Counts down the wait before another verification code may be requested, then re-enables the
 * resend and voice buttons of the owning fragment.
 */
package com.dalrerix.yoclubs.startup;

import android.os.CountDownTimer;

class CodeCountdownTimer extends CountDownTimer {
	final VerificationFragmentBase fragment;

	public CodeCountdownTimer(VerificationFragmentBase fragment, long millisInFuture) {
		super(millisInFuture, 1000);
		this.fragment = fragment;
	}

	@Override
	public void onFinish() {
		fragment.resendButton.setText("重新发送");
		fragment.resendButton.setEnabled(true);
		fragment.voiceButton.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Truncating division, so 59500 ms left shows as 59.
		long sec = millisUntilFinished / 1000;
		fragment.resendButton.setText(String.valueOf(sec));
	}
}
