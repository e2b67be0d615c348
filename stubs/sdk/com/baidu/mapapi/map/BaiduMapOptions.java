// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMapOptions.
package com.baidu.mapapi.map;

public class BaiduMapOptions {

	public BaiduMapOptions mapStatus(MapStatus mapStatus) {
		return this;
	}
}
