// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatus (the map has no tiles to show it on).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

	public static class Builder {

		public Builder target(LatLng target) {
			return this;
		}

		public Builder zoom(float zoom) {
			return this;
		}

		public MapStatus build() {
			return new MapStatus();
		}
	}
}
