package com.dalrerix.yoclubs.startup;

import android.os.Handler;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the splash ad; every path other than showing an ad finishes the splash.
 */
class SplashAdCallback extends ToastJsonCallback {

	final SplashScreen splash;

	SplashAdCallback(SplashScreen splash) {
		
		super();

		this.splash = splash;
	}
	
	@Override
	public void onError(Exception e) {
		
		super.onError(e);

		// A failed request must still close the splash, or it would stay over the app.
		splash.finish();
	}

	/**
	 * Replies that show no ad (an error code, an empty body, unreadable JSON) close the splash too.
	 */
	@Override
	public void onFinish() {

		super.onFinish();

		if (splash.handler == null) {
			splash.finish();
		}
	}

	@Override
	public void handleResponse(JSONObject resp) throws JSONException {

		List<Banner> ads = new ArrayList<Banner>();

		// getJSONArray throws when the key is missing, so the null check below never fires; onFinish
		// then closes the splash.
		JSONArray list = resp.getJSONArray("splashes");

		if (null == list || list.length() < 1) {

			// done here.
			splash.finish();
			return;
		}

		for (int i = 0; i < list.length(); i++) {

			Banner b = Banner.parse(list.getJSONObject(i));
			ads.add(b);
		}

		if (ads.size() > 0) {

			// The handler is created only here, so a click listener never sees it null; it exists
			// once an ad is shown.
			splash.handler = new Handler();
			
			// Only the first banner is shown; the rest are parsed but not used.
			Banner splashAd = ads.get(0);

			splash.adImage.loadImage(splashAd.getImage(), null,
					splash.app.getImageLoader());

			splash.adImage.setOnClickListener(new SplashAdClickListener(this, splashAd));

			// The ad stays for 2000 ms unless it is tapped.
			splash.handler.postDelayed(splash.finishTimer, 2000);
		} else {

			// done here
			splash.finish();
		}
	}
}
