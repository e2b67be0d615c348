/*
 * Opens the tapped splash ad's URL in a web page after cancelling the pending auto-close.
 */
package com.dalrerix.yoclubs.startup;

import android.view.View;

import com.dalrerix.yoclubs.model.Banner;

class SplashAdClickListener implements View.OnClickListener {

	final SplashAdCallback callback;
	final Banner ad;

	SplashAdClickListener(SplashAdCallback callback, Banner ad) {

		this.callback = callback;
		this.ad = ad;
	}

	@Override
	public void onClick(View v) {

		// The handler exists here because the ad callback creates it before setting this listener.
		callback.splash.handler.removeCallbacks(callback.splash.finishTimer);
		callback.splash.openWebPage(ad.getUrl());
	}
}
