// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCoder: reverse geocoding answers with
// the address of the nearest place of the shipped list (core.Places) within 5 km, else RESULT_NOT_FOUND; the
// answer comes on the main looper, as from the SDK.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
	private static final double RANGE = 5000;

	private final Handler main = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
		String[] nearest = null;
		double best = RANGE;
		for (String[] place : Places.PLACES) {
			double d = Places.distance(option.location, Places.location(place));
			if (d <= best) {
				best = d;
				nearest = place;
			}
		}
		if (nearest == null) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			result.address = nearest[1];
			result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
			result.addressDetail.province = nearest[4];
			result.addressDetail.city = nearest[5];
			result.addressDetail.district = nearest[6];
		}
		main.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
