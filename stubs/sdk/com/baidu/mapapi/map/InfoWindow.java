// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.InfoWindow: a view shown on the map at a point.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick();
	}

	final View view;
	final OnInfoWindowClickListener listener;

	/**
	 * Position and yOffset go unused here, so the view shows centred; the SDK draws the window at
	 * that point.
	 */
	public InfoWindow(BitmapDescriptor descriptor, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
		this.view = descriptor.view;
		this.listener = listener;
	}

	public InfoWindow(View view, LatLng position, int yOffset) {
		this(new BitmapDescriptor(view), position, yOffset, null);
	}
}
