/*
 * Handles the feedback submit click. An empty field shakes the input and sends nothing. Otherwise
 * the text and a version tag are posted as JSON to "/feedback" through the account manager, with a
 * FeedbackCallback that shows a sending message.
 */
package com.dalrerix.yoclubs;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class FeedbackSubmitListener implements View.OnClickListener {
	final FeedbackActivity activity;
	FeedbackSubmitListener(FeedbackActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		// Only an empty string is blocked; text made only of spaces is still sent.
		if(activity.feedbackInput.getText()==null||activity.feedbackInput.getText().toString()==null||activity.feedbackInput.getText().toString().length()==0){
			Animation shakeAnimation=AnimationUtils.loadAnimation(activity, R.anim.hshake);
			activity.feedbackInput.startAnimation(shakeAnimation);
			return;
		}
		// Example: version name "1.2" and code 5 give "android-1.2-5".
		String version="android-"+activity.versionName+"-"+String.valueOf(activity.versionCode);
		Map postObject = new HashMap();
		postObject.put("version", version);
		postObject.put("content", activity.feedbackInput.getText().toString());
		JSONObject json = new JSONObject(postObject);
		activity.app.getServiceManager().postJson("/feedback", json, new FeedbackCallback(this,activity, "Sending..."));
	}
	
}
