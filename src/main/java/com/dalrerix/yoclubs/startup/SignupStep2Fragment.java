/*
 * Step 2 of signup: the phone number comes from the fragment arguments and is passed to
 * VerificationFragmentBase when the activity is created. requestCode asks "/captcha" for another
 * code and starts the countdown via SignupStep2SendCodeCallback. submitRegistration sends phone,
 * password and code through the service manager's signup call, and RegisterCallback then opens the
 * main screen or reports the error.
 */
package com.dalrerix.yoclubs.startup;

import android.os.Bundle;

import com.dalrerix.yoclubs.ApplicationEx;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignupStep2Fragment extends VerificationFragmentBase {

	public static final SignupStep2Fragment newInstance(String phoneNum) {

		Bundle args = new Bundle();
		args.putString("phone", phoneNum);

		SignupStep2Fragment result = new SignupStep2Fragment();
		result.setArguments(args);

		return result;
	}

	/**
	 * Assigned in onActivityCreated; the request methods dereference it, so they rely on that
	 * having run.
	 */
	private ApplicationEx app;

	@Override
	protected void requestCode(String phone, String codeType) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("phone", phone);
		params.put("type", codeType);

		JSONObject body = new JSONObject(params);

		app.getServiceManager().postJson("/captcha", body, new SignupStep2SendCodeCallback(this, getActivity(), "Sending...", codeType));
	}

	@Override
	protected void submitRegistration(String phone, String verificationCode,
			String password) {

		Map<String, String> params = new HashMap<String, String>();

		params.put("phone", phone);
		params.put("password", password);
		params.put("code", verificationCode);

		JSONObject body = new JSONObject(params);
		
		// Unlike the other requests here, registration goes through signup, which also takes the
		// activity.
		app.getServiceManager().signup(getActivity(), body, new RegisterCallback(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		this.app = (ApplicationEx)getActivity().getApplication();
		
		// Needs the Bundle built by newInstance; a fragment created any other way has no arguments
		// and fails here.
		setPhone(getArguments().getString("phone"));
	}
	@Override
	public void onPause() {  
	    super.onPause();       
	    com.umeng.analytics.MobclickAgent.onPageEnd("SignUpStep2Fragment");
	}
	@Override
	public void onResume() {  
	    super.onResume();    
	    com.umeng.analytics.MobclickAgent.onPageStart("SignUpStep2Fragment");
	}
}
