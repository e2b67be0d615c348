/*
 * Step 1 of signup, the phone entry screen. requestCode posts the phone and code type to
 * "/captcha" with a callback that opens step 2. onCreateView inflates the signup layout and fills
 * the phone field and buttons kept in PhoneEntryFragmentBase. Page start and end go to analytics.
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

public class SignupStep1Fragment extends PhoneEntryFragmentBase {

	public static final SignupStep1Fragment newInstance() {

		return new SignupStep1Fragment();
	}

	@Override
	protected void requestCode(String phone, String codeType) {

		Map<String, String> params = new HashMap<String, String>();

		params.put("phone", phone);
		// Here the delivery type is sent under "type", whereas the reset flow sends it as
		// code_type and uses type for "phone".
		params.put("type", codeType);

		JSONObject body = new JSONObject(params);

		app.getServiceManager().postJson("/captcha", body, new SignupStep1Callback(this, getActivity(), "Sending...", phone));
	}

	/*
	 * (non-Javadoc)
	 * @see com.dalrerix.yoclubs.startup.PhoneEntryFragmentBase#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // The base class's onCreateView runs first, but the view returned is the one inflated
        // here.
        super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.fragment_signup1_phone_num, container,
				false);
		this.phoneField = (EditText) v.findViewById(R.id.phone);
		this.sendCodeButton = (Button) v.findViewById(R.id.get_sms_code);
		this.agreementButton = (Button)v.findViewById(R.id.goto_agreement);

		return v;
	}
	@Override
	public void onPause() {  
	    super.onPause();       
	    com.umeng.analytics.MobclickAgent.onPageEnd("SignUpStep1Fragment");
	}
	@Override
	public void onResume() {  
	    super.onResume();    
	    com.umeng.analytics.MobclickAgent.onPageStart("SignUpStep1Fragment");
	}
	
}
