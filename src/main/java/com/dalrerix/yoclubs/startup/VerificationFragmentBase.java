/*
 * Abstract second step of phone sign-up: inflates the code-and-password layout, wires the resend,
 * voice and submit buttons, and runs a countdown that keeps the two request buttons disabled.
 * Subclasses supply how codes are requested and how registration is submitted; the resend paths
 * reuse the phone given to setPhone.
 */
package com.dalrerix.yoclubs.startup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;

/**
 * Base fragment for entering the received verification code and a password.
 */
public abstract class VerificationFragmentBase extends Fragment {

	// UI references
	protected TextView phoneLabel;
	protected EditText codeField;
	protected Button resendButton;
	protected Button submitButton;
	protected Button voiceButton;
	protected EditText passwordField;

	// param
	String phone;

	/**
	 * Current countdown; it writes to resendButton and voiceButton, so those views must exist
	 * before it starts.
	 */
	private CodeCountdownTimer codeTimer;

	void resendCode(String delivery) {
		this.requestCode(phone, delivery);
	}

	protected abstract void requestCode(String phoneNumber, String deliver);
	
	protected abstract void submitRegistration(String phoneNumber, String code, String password);

	/**
	 * Requires onCreateView to have run, since it writes to phoneLabel.
	 */
	public void setPhone(String phone) {
		this.phone = phone;
		this.phoneLabel.setText(phone);
	}

	public void startCountdown(String delivery) {
		this.voiceButton.setEnabled(false);
		this.resendButton.setEnabled(false);
		// SMS waits 60000 ms (60 s); any other delivery, such as voice, waits 120000 ms (120 s).
		if (delivery.equalsIgnoreCase("sms")) {
			codeTimer = new CodeCountdownTimer(this, 60000);
		} else {
			codeTimer = new CodeCountdownTimer(this, 120000);
		}
		codeTimer.start();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		resendButton.setOnClickListener(new ResendClickListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		voiceButton.setOnClickListener(new VoiceCodeClickListener(this));

		// Both request buttons start disabled under a 60-second countdown as soon as the activity
		// exists.
		voiceButton.setEnabled(false);
		resendButton.setEnabled(false);
		codeTimer = new CodeCountdownTimer(this, 60000);
		codeTimer.start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// onCreateView runs before onActivityCreated, so these fields are set before the listeners
		// and the timer use them.
		View rootView = inflater.inflate(R.layout.fragment_signup_step2, container, false);

		this.phoneLabel = (TextView) rootView.findViewById(R.id._step2_viewto);
		this.codeField = (EditText) rootView.findViewById(R.id._step2_code);
		this.resendButton = (Button) rootView.findViewById(R.id._step2_resend);
		this.submitButton = (Button) rootView.findViewById(R.id._step2_submit);
		this.voiceButton = (Button) rootView.findViewById(R.id._step2_voice);
		this.passwordField = (EditText) rootView.findViewById(R.id._step2_password);
		return rootView;
	}

}
