/*
 * Splash activity that shows an ad. onCreate fetches "/splash" into SplashAdCallback, which either
 * loads the first ad into the image and schedules finishTimer, or closes the screen when there is
 * nothing to show. Tapping the ad opens its URL in WebViewActivity.
 */
package com.dalrerix.yoclubs.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.ui.WebViewActivity;

public class SplashScreen extends Activity {

	private AccountManager service;
	ApplicationEx app;
	HttpImageView adImage;
	/**
	 * Stays null until an ad is shown; the ad callback closes the screen on finish only while it
	 * is null.
	 */
	Handler handler;
	Runnable finishTimer = new SplashFinishTask(this);

	final void openWebPage(String url) {

		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
		// The splash closes so Back from the web page does not return to it.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		app = (ApplicationEx) getApplication();
		service = app.getServiceManager();

		setContentView(R.layout.activity_splash_screen);

		adImage = (HttpImageView) findViewById(R.id.splash_image);

		if (null != adImage) {

			service.getJson("/splash", null,
					new SplashAdCallback(SplashScreen.this));
		}
	}
}
