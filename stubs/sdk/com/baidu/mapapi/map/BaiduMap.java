// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: a map with no tiles that keeps its centre and zoom;
// a tap on the MapView reaches the click listener with the point under the finger (a plain scale of 256 pixels for
// 360 degrees at zoom 0), my location changes nothing, an info window is shown as its view inside the MapView, and a
// tap on it reaches its listener.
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
	private final MapStatus status;
	private OnMapClickListener clickListener;
	private View infoWindowView;

	BaiduMap(MapView mapView, MapStatus status) {
		this.mapView = mapView;
		this.status = status;
	}

	void tap(float x, float y) {
		if (clickListener != null) {
			double degreesPerPixel = 360 / (256 * Math.pow(2, status.zoom));
			clickListener.onMapClick(new LatLng(status.target.latitude - (y - mapView.getHeight() / 2f) * degreesPerPixel,
					status.target.longitude + (x - mapView.getWidth() / 2f) * degreesPerPixel));
		}
	}

	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setMyLocationData(MyLocationData data) {
	}

	/**
	 * The centre jumps here at once, whereas the real map animates towards the target over time.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		status.target = update.target;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		clickListener = listener;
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
