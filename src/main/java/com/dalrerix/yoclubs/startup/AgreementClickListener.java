/*
 * Opens the user agreement screen when its view is clicked, starting the activity through the
 * phone-entry fragment it was created with.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.user.UserAgreementActivity;

class AgreementClickListener implements View.OnClickListener {
	final PhoneEntryFragmentBase fragment;

	AgreementClickListener(PhoneEntryFragmentBase fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), UserAgreementActivity.class));
	}
}
