// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: a map with no tiles, so centre and my location
// change nothing; an info window is shown as its view inside the MapView, and a tap on it reaches its listener.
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
	private View infoWindowView;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setMyLocationData(MyLocationData data) {
	}

	public void animateMapStatus(MapStatusUpdate update) {
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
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
