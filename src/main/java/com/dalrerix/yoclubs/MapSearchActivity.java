/*
 * Lets the user pick a location on a map and returns it to the caller. With lat and lon extras the
 * map opens centered there at zoom 16 with a bubble labeled by "addr"; otherwise it opens with
 * default options. Tapping the map reverse-geocodes the point through GeoCodeResultListener.
 * Tapping a map POI takes its name as the address. Tapping the bubble finishes with lon, lat and,
 * when known, poi and address. The overlaid search button is handled by MapSearchClickListener,
 * and a location client reports every 1000 ms to MapSearchLocationListener.
 */
package com.dalrerix.yoclubs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public class MapSearchActivity extends Activity implements
		BaiduMap.OnMapClickListener, InfoWindow.OnInfoWindowClickListener {

	MapView mapView;
	BaiduMap baiduMap;
	private LatLng selectedLatLng;
	private MapPoi selectedPoi;
	String selectedAddress;

	/**
	 * Draws the bubble at the current selectedLatLng, so that field must be set first. Clicking
	 * the bubble calls onInfoWindowClick on this activity.
	 */
	final void showAddressWindow(String address) {
		Button button = new Button(this);
		button.setBackgroundResource(R.drawable.popup);
		button.setText(address);
		baiduMap.showInfoWindow(new InfoWindow(BitmapDescriptorFactory
				.fromView(button), selectedLatLng, 0, this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An OK result for request code 7 is forwarded unchanged to this activity's caller and
		// closes it. Other codes and non-OK results leave this screen open.
		if (resultCode == RESULT_OK) {
			if (7 == requestCode) {
				setResult(RESULT_OK, data);
				finish();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// Both extras must be present. The preset point becomes the current selection, so its
		// bubble can be clicked right away. Without "addr" the label falls back to the default
		// text.
		if (intent.hasExtra("lon") && intent.hasExtra("lat")) {
			Bundle bundle = intent.getExtras();
			LatLng location=new LatLng(bundle.getDouble("lat"), bundle.getDouble("lon"));
			MapStatus mapStatus=new MapStatus.Builder().target(location).zoom(16).build();
			BaiduMapOptions opts=new BaiduMapOptions().mapStatus(mapStatus);
			mapView = new MapView(this, opts);
			baiduMap = mapView.getMap();
			String addrText = bundle.getString("addr", "自定义位置");
			selectedLatLng = location;
			selectedAddress = addrText;
			Button button = new Button(this);
			button.setBackgroundResource(R.drawable.popup);
			button.setText(selectedAddress);
			baiduMap.showInfoWindow(new InfoWindow(BitmapDescriptorFactory
					.fromView(button), location, 0, this));
		} else {
			mapView = new MapView(this, new BaiduMapOptions());
			baiduMap = mapView.getMap();

		}
		
		// The map fills a FrameLayout, and the full-width search button is laid over its top with
		// 10-pixel margins on the top, left and right.
		FrameLayout container = new FrameLayout(this);
		container.addView(mapView);
		
		Button toolbarItem = new Button(this);
		toolbarItem.setText("搜索");
		toolbarItem.setBackgroundResource(R.drawable.button);
		
		FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = 10;
		layoutParams.rightMargin = 10;
		layoutParams.leftMargin = 10;
		container.addView(toolbarItem, layoutParams);

		setContentView(container);

		toolbarItem.setOnClickListener(new MapSearchClickListener(this));

		geoCoder = GeoCoder.newInstance();
		// This activity receives plain map taps in onMapClick and POI taps in onMapPoiClick.
		mapView.getMap().setOnMapClickListener(this);
		baiduMap.setMyLocationEnabled(true);

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new MapSearchLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(false);// 是否打开GPS
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(1000); // 设置定位间隔
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		// Releases the geocoder and location client first, then turns off the my-location layer
		// and destroys the map view.
		super.onDestroy();
		// 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
		if (this.geoCoder != null) {
			this.geoCoder.destroy();
		}
		if (locationClient != null) {
			locationClient.stop();
		}
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
	}

	/**
	 * Example: after tapping a POI named "X" at latitude 31.2, longitude 121.5, the result holds
	 * lat 31.2, lon 121.5, poi "X" and address "X". After a plain map tap, before any address has
	 * been set, only lat and lon are returned.
	 */
	@Override
	public void onInfoWindowClick() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putDouble("lon", selectedLatLng.longitude);
		bundle.putDouble("lat", selectedLatLng.latitude);
		if (selectedPoi != null) {
			bundle.putString("poi", selectedPoi.getName());
		}
		if (selectedAddress != null) {
			bundle.putString("address", selectedAddress);
		}
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onMapClick(LatLng latLng) {
		// A plain point drops the POI and address chosen earlier; the address comes from the reverse
		// geocode.
		selectedLatLng = latLng;
		selectedPoi = null;
		selectedAddress = null;
		showAddressWindow("加载地址...");
		// A new listener is set on each tap. The reverse geocode answers asynchronously through it
		// while the bubble shows loading text.
		geoCoder.setOnGetGeoCodeResultListener(new GeoCodeResultListener(this));
		ReverseGeoCodeOption option = new ReverseGeoCodeOption();
		option.location(selectedLatLng);
		geoCoder.reverseGeoCode(option);
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		// The POI's own position replaces the tapped point, and its name serves as both the bubble
		// text and the address.
		selectedPoi = poi;
		selectedLatLng = selectedPoi.getPosition();
		showAddressWindow(selectedPoi.getName());
		selectedAddress = selectedPoi.getName();
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("MapSearchActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
		com.umeng.analytics.MobclickAgent.onPageStart("MapSearchActivity");
	}

	// 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理

	// 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理

	private LocationClient locationClient;
	boolean locating=true;
	private GeoCoder geoCoder;
}
