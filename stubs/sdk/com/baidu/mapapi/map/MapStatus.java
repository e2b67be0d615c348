// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatus: the centre and zoom that the map shows.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
	LatLng target = new LatLng(0, 0);
	float zoom = 12;

	public static class Builder {
		private final MapStatus status = new MapStatus();

		public Builder target(LatLng target) {
			status.target = target;
			return this;
		}

		public Builder zoom(float zoom) {
			status.zoom = zoom;
			return this;
		}

		public MapStatus build() {
			return status;
		}
	}
}
