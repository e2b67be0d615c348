package com.dalrerix.yoclubs;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.dalrerix.yoclubs.model.AccountManager;

/**
 * Screen for sending text feedback, tagged with the app version.
 */
public class FeedbackActivity extends android.support.v7.app.e {
	int versionCode;
	String versionName;
	ApplicationEx app;
	EditText feedbackInput;
	private AccountManager service;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (ApplicationEx) getApplication();
		// On lookup failure versionName stays null and versionCode 0, and both still go into the
		// feedback version string.
		try {
			PackageInfo pInfo = app.getPackageManager().getPackageInfo(
					app.getPackageName(), 0);
			versionCode = pInfo.versionCode;
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		service = app.getServiceManager();
		setContentView(R.layout.activity_feedback);
		feedbackInput = (EditText) findViewById(R.id.feedback_input);
		Button submitButton = (Button) findViewById(R.id.feedback_submit);
		submitButton.setOnClickListener(new FeedbackSubmitListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.b_2.b("FeedbackActivity");
		com.umeng.a.b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.b_2.a("FeedbackActivity");
		com.umeng.a.b_2.b(this);
	}
}
