// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a plain view (no map tiles) that holds the
// map's info window.
package com.baidu.mapapi.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final BaiduMap map;

	public MapView(Context context, BaiduMapOptions options) {
		super(context);
		map = new BaiduMap(this);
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
