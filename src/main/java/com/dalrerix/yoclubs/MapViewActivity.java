/*
 * Shows a map for viewing only. When both lat and lon extras are given, the map is centered on
 * them at zoom 16 with a bubble labeled by "addr"; otherwise it opens with default options. The
 * my-location layer is on, and a location client reports every 1000 ms to MapViewLocationListener.
 * Unlike MapSearchActivity it sets no result and registers no map or bubble click listener. The
 * map view follows the activity's onResume, onPause and onDestroy.
 */
package com.dalrerix.yoclubs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

public class MapViewActivity extends Activity{

	MapView mapView;
	BaiduMap baiduMap;
	private Button infoButton;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		infoButton = new Button(this);
		infoButton.setBackgroundResource(R.drawable.popup);

		// A lone lat or lon is ignored and the map opens with default options.
		if (intent.hasExtra("lon") && intent.hasExtra("lat")) {
			Bundle bundle = intent.getExtras();
			LatLng location=new LatLng(bundle.getDouble("lat"), bundle.getDouble("lon"));
			MapStatus mapStatus=new MapStatus.Builder().target(location).zoom(16).build();
			BaiduMapOptions opts=new BaiduMapOptions().mapStatus(mapStatus);
			mapView = new MapView(this, opts);
			baiduMap = mapView.getMap();
			// When "addr" is missing, the default label is used.
			String addrText = bundle.getString("addr", "自定义位置");
			infoButton.setText(addrText);
			baiduMap.showInfoWindow(new InfoWindow(infoButton, location, 0));
		} else {
			mapView = new MapView(this, new BaiduMapOptions());
			baiduMap = mapView.getMap();

		}
		
		// The MapView itself is the whole content view, with no overlay controls.
		setContentView(mapView);

		baiduMap.setMyLocationEnabled(true);

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new MapViewLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(false);// 是否打开GPS
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(1000); // 设置定位间隔
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
		if(locationClient!=null){
			locationClient.stop();
		}
		if (locationClient != null) {
			locationClient.stop();
		}
		// The bubble is hidden and the my-location layer is turned off before the map view is
		// destroyed and cleared.
		baiduMap.hideInfoWindow();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("MapViewActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("MapViewActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	// 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理

	// 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理

	private LocationClient locationClient;
}
