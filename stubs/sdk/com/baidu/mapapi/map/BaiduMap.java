// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: the state of a map with no tiles (centre, my
// location); an info window is shown as its view inside the MapView, and a tap on it reaches its listener.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);

		boolean onMapPoiClick(MapPoi poi);
	}

	private final MapView mapView;
	LatLng target;
	MyLocationData myLocationData;
	boolean myLocationEnabled;
	OnMapClickListener onMapClickListener;
	private View infoWindowView;

	BaiduMap(MapView mapView, LatLng target) {
		this.mapView = mapView;
		this.target = target;
	}

	public void setMyLocationEnabled(boolean enabled) {
		this.myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		this.myLocationData = data;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		this.target = update.target;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		this.onMapClickListener = listener;
	}

	public void showInfoWindow(final InfoWindow window) {
		hideInfoWindow();
		infoWindowView = window.view;
		if (window.listener != null) {
			infoWindowView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					window.listener.onInfoWindowClick();
				}
			});
		}
		mapView.addView(infoWindowView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void hideInfoWindow() {
		if (infoWindowView != null) {
			mapView.removeView(infoWindowView);
			infoWindowView = null;
		}
	}
}
