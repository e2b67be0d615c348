// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMapOptions.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
	MapStatus mapStatus = new MapStatus();

	public BaiduMapOptions mapStatus(MapStatus mapStatus) {
		this.mapStatus = mapStatus;
		return this;
	}
}
