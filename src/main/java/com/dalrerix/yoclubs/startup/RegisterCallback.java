/*
 * Finishes signup. On an error it toasts a prompt to check the code, followed by the error
 * message. Otherwise it opens MainActivity in a cleared task, so Back cannot return to the signup
 * screens.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Intent;
import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ResponseCallback;
import com.dalrerix.yoclubs.MainActivity;

class RegisterCallback implements ResponseCallback {

	final SignupStep2Fragment fragment; 

	RegisterCallback(SignupStep2Fragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onResponse(HttpError error, Object response) {

		if (null != error) {
			Toast.makeText(fragment.getActivity(),
					"请检查验证码：" + error.getMessage(), Toast.LENGTH_LONG).show();
		} else {
			
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(fragment.getActivity(), MainActivity.class);
			fragment.startActivity(intent);
		}
	}
}
