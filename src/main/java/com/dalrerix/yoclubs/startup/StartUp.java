/*
 * Entry activity: restores the saved session, opens MainActivity if logged in or LoginActivity
 * otherwise, and launches SplashScreen straight after so it appears on top.
 */
package com.dalrerix.yoclubs.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.model.AccountManager;

public class StartUp extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		ApplicationEx app = (ApplicationEx) getApplication();
		
		AccountManager service = app.getServiceManager();
		Intent intent = new Intent();
		service.restoreSession(this);

		if (service.isLoggedIn()) {

			intent.setClass(this, MainActivity.class);
		} else {

			intent.setClass(this, LoginActivity.class);
		}

		// Started for a result only so that onActivityResult fires when that screen finishes, at
		// which point StartUp finishes too.
		startActivityForResult(intent, 0);
		startActivity(new Intent(this, SplashScreen.class));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		finish();
	}
	
}
