/*
 * Checks the typed phone number and either rejects it with a shake and a toast or asks the
 * fragment to send a code by SMS.
 */
package com.dalrerix.yoclubs.startup;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.dalrerix.yoclubs.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PhoneValidateListener implements View.OnClickListener {
	final PhoneEntryFragmentBase fragment;

	PhoneValidateListener(PhoneEntryFragmentBase fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String phoneNumber = this.fragment.phoneField.getText().toString();

		// Anchored pattern: exactly eleven ASCII digits, so ten digits, a space or a plus sign all
		// fail.
		Pattern pattern = Pattern.compile("^[0-9]{11}$");
		Matcher m = pattern.matcher(phoneNumber);
		if (!m.find()) {
			Animation shake = AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.shake);
			this.fragment.phoneField.startAnimation(shake);
			Toast.makeText(this.fragment.getActivity(), "请输入正确的手机号", Toast.LENGTH_LONG).show();
		} else {
			this.fragment.requestCode(phoneNumber, "sms");
		}
	}
}
