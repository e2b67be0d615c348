/*
 * Step 2 of the password reset: the phone number arrives in the fragment arguments and is handed
 * to VerificationFragmentBase once the activity exists. requestCode asks "/user/forgot" to resend
 * a code and starts the countdown through ForgotPasswdStep2SendCodeCallback. submitRegistration
 * posts phone, new password and code to "/user/reset", whose callback sends the user to login.
 */
package com.dalrerix.yoclubs.startup;

import android.os.Bundle;

import com.dalrerix.yoclubs.ApplicationEx;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgotPasswdStep2Fragment extends VerificationFragmentBase 
{
	public static ForgotPasswdStep2Fragment newInstance(String phone)
	{
		Bundle bundle = new Bundle();
		
		bundle.putString("phone", phone);
		
		ForgotPasswdStep2Fragment f = new ForgotPasswdStep2Fragment();
		
		f.setArguments(bundle);
		
		return f;
	}
	
	/**
	 * Set in onActivityCreated; requestCode and submitRegistration dereference it, so they only
	 * work after that point.
	 */
	ApplicationEx app;
	
	@Override
	protected void requestCode(String phone, String codeType) 
	{
		Map<String, String> params = new HashMap<String, String>();

		params.put("type", "phone");
		params.put("phone", phone);
		params.put("code_type", codeType);
		
		JSONObject body = new JSONObject(params);
				
		app.getServiceManager().postJson("/user/forgot", body, new ForgotPasswdStep2SendCodeCallback(this, getActivity(), "Sending...", codeType));
	}

	/*
	 * (non-Javadoc)
	 * @see com.dalrerix.yoclubs.startup.VerificationFragmentBase#submitRegistration(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected void submitRegistration(String phone, String verificationCode,
			String password) 
	{
		Map<String, String> params = new HashMap<String, String>();

		params.put("type", "phone");
		params.put("phone", phone);
		params.put("password", password);
		params.put("code", verificationCode);

		JSONObject body = new JSONObject(params);
		
		// The reset body has no code_type, only type "phone", the phone, the new password and the
		// code.
		app.getServiceManager().postJson("/user/reset",
				body, new ForgotPasswdResetCallback(this, getActivity(), "Sending..."));
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// getApplication is cast to ApplicationEx, so the app must run with that Application
		// class.
		this.app = (ApplicationEx)getActivity().getApplication();
		
		// Needs the arguments built by newInstance.
		setPhone(getArguments().getString("phone"));
	}
	@Override
	public void onPause() {  
	    super.onPause();       
	    com.umeng.analytics.MobclickAgent.onPageEnd("ForgotPasswdStep2");
	}
	@Override
	public void onResume() {  
	    super.onResume();    
	    com.umeng.analytics.MobclickAgent.onPageStart("ForgotPasswdStep2");
	}
}
