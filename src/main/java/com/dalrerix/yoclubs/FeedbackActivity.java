/*
 * Feedback screen that reads the app's version name and code once in onCreate, shows a text field
 * and a submit button, and gives the click to FeedbackSubmitListener. That listener reads
 * feedbackInput, versionName, versionCode and app directly from this activity, so these fields are
 * package-visible. onResume and onPause report page start and end to the analytics agent.
 */
package com.dalrerix.yoclubs;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.dalrerix.yoclubs.model.AccountManager;

public class FeedbackActivity extends android.support.v4.app.FragmentActivity {
	int versionCode;
	String versionName;
	ApplicationEx app;
	EditText feedbackInput;
	private AccountManager service;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (ApplicationEx) getApplication();
		// If the lookup fails, versionCode stays 0 and versionName stays null. The listener then
		// sends "android-null-0" as the version.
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
		com.umeng.analytics.MobclickAgent.onPageEnd("FeedbackActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("FeedbackActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
