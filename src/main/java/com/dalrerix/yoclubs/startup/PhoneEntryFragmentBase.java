/*
 * Abstract first step of phone sign-up: subclasses create the views, and once the activity exists
 * this base wires the send-code and agreement buttons to their listeners.
 */
package com.dalrerix.yoclubs.startup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.EditText;

import com.dalrerix.yoclubs.ApplicationEx;

/**
 * Base fragment that checks a phone number and requests a verification code for it.
 */
public abstract class PhoneEntryFragmentBase extends Fragment {
	protected EditText phoneField;
	protected Button sendCodeButton;
	protected Button agreementButton;
	ApplicationEx app;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.app = (ApplicationEx) getActivity().getApplication();

		// Subclasses must assign the buttons before this runs, for example in onCreateView; a
		// button left null simply gets no listener.
		if (this.sendCodeButton != null) {
			this.sendCodeButton.setOnClickListener(new PhoneValidateListener(this));
		}

		if (this.agreementButton != null) {
			this.agreementButton.setOnClickListener(new AgreementClickListener(this));
		}
	}
	
	protected abstract void requestCode(String phoneNumber, String deliver);
}
