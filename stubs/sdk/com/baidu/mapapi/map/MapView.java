// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a plain view (no map tiles) that holds the
// map's info window and hands a tap to the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final BaiduMap map;

	public MapView(Context context, BaiduMapOptions options) {
		super(context);
		map = new BaiduMap(this, options.mapStatus);
	}

	/**
	 * Any lift here counts as a tap, even after a drag, whereas the real map pans instead.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			map.tap(event.getX(), event.getY());
		}
		return true;
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		map.hideInfoWindow();
	}
}
