// Part of the stand-in for the Baidu search service (no such class in the SDK): the small list of places that
// PoiSearch and GeoCoder answer from, and the distance between two points.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class Places {

	/** name, address, longitude, latitude, province, city, district */
	public static final String[][] PLACES = {
			{ "国家体育场", "北京市朝阳区国家体育场南路1号", "116.403963", "39.999326", "北京市", "北京市", "朝阳区" },
			{ "北京工人体育场", "北京市朝阳区工人体育场北路", "116.453884", "39.935989", "北京市", "北京市", "朝阳区" },
			{ "奥体中心体育场", "北京市朝阳区安定路1号", "116.401726", "39.983376", "北京市", "北京市", "朝阳区" },
			{ "先农坛体育场", "北京市西城区东经路2号", "116.397477", "39.879380", "北京市", "北京市", "西城区" },
			{ "朝阳公园", "北京市朝阳区朝阳公园南路1号", "116.484161", "39.946138", "北京市", "北京市", "朝阳区" },
			{ "海淀体育中心", "北京市海淀区中关村南大街56号", "116.327260", "39.969002", "北京市", "北京市", "海淀区" },
			{ "上海体育场", "上海市徐汇区天钥桥路666号", "121.444298", "31.188147", "上海市", "上海市", "徐汇区" },
			{ "虹口足球场", "上海市虹口区东江湾路444号", "121.488397", "31.278174", "上海市", "上海市", "虹口区" },
			{ "天河体育中心体育场", "广州市天河区天河路299号", "113.331084", "23.142074", "广东省", "广州市", "天河区" } };

	public static LatLng location(String[] place) {
		return new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[2]));
	}

	/** Great-circle distance in metres. */
	public static double distance(LatLng a, LatLng b) {
		double lat1 = Math.toRadians(a.latitude);
		double lat2 = Math.toRadians(b.latitude);
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
