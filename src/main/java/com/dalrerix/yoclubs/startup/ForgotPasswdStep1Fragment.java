/*
 * Step 1 of the password reset, the phone entry screen. requestCode posts the phone and chosen
 * code type to "/user/forgot" with a callback that moves on to step 2. onCreateView inflates the
 * reset layout and fills the phone field and buttons declared in PhoneEntryFragmentBase. Page
 * start and end are reported to analytics.
 */
package com.dalrerix.yoclubs.startup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dalrerix.yoclubs.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgotPasswdStep1Fragment extends PhoneEntryFragmentBase 
{
	public static final ForgotPasswdStep1Fragment newInstance()
	{
		return new ForgotPasswdStep1Fragment();
	}

	@Override
	protected void requestCode(String phone, String codeType) 
	{
		Map<String, String> params = new HashMap<String, String>();

		params.put("type", "phone");
		params.put("phone", phone);
		// Unlike the signup request, the reset request sends the delivery type as code_type and
		// fixes type to "phone".
		params.put("code_type", codeType);
		
		JSONObject body = new JSONObject(params);

		// The callback keeps the phone so it can hand it to step 2.
		app.getServiceManager().postJson("/user/forgot", body, new ForgotPasswdStep1Callback(this, getActivity(), "Sending...", phone));
	}

	/*
	 * (non-Javadoc)
	 * @see com.dalrerix.yoclubs.startup.PhoneEntryFragmentBase#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_forgot_password1, container,
				false);
		this.phoneField = (EditText) v.findViewById(R.id.phone);
		this.sendCodeButton = (Button) v.findViewById(R.id.get_sms_code);
		this.agreementButton = (Button)v.findViewById(R.id.goto_agreement);
		
		return v;
	}
	@Override
	public void onPause() {  
	    super.onPause();       
	    // Analytics page tracking uses this fixed name; onPageEnd and onPageStart are called in the
	    // reverse order from the activities.
	    com.umeng.analytics.MobclickAgent.onPageEnd("ForgotPasswdStep1");
	}
	@Override
	public void onResume() {  
	    super.onResume();    
	    com.umeng.analytics.MobclickAgent.onPageStart("ForgotPasswdStep1");
	}
}
