/*
 * Handles the server's answer to a password login, opening the main screen on success and showing
 * a toast on failure.
 */
package com.dalrerix.yoclubs.startup;

import android.content.Intent;
import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ResponseCallback;
import com.dalrerix.yoclubs.MainActivity;

class LoginCallback implements ResponseCallback {

	final LoginClickListener clickListener;

	LoginCallback(LoginClickListener clickLister_) {
		this.clickListener = clickLister_;
	}

	@Override
	public void onResponse(HttpError error, Object data) {
		if (error == null) {
			Intent intent = new Intent();
			// The main screen starts in a new task with the old one cleared, so back does not
			// return to login.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.setClass(this.clickListener.fragment.context, MainActivity.class);
			this.clickListener.fragment.startActivity(intent);
		} else {
			// Codes of 1000 or more get a fixed short message; lower codes show the error's own
			// message for longer.
			if (error.getCode() >= 1000) {
				Toast.makeText(this.clickListener.fragment.context, "用户名或密码错误", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this.clickListener.fragment.context, "登录失败：" + error.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}
}
