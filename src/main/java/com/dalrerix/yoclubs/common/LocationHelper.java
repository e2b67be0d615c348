/*
 * Wraps the Baidu location and map search SDKs to find the device position and, from it, nearby
 * places and the city, province and district. locate takes one fix and reports it through a
 * callback. searchNearby takes a fix and then starts a reverse geocode and a nearby place search;
 * their results return to this object's listener methods and are stored in its fields. Both share
 * one location client that is built on first use, and the listener objects write the latest fix
 * into location.
 */
package com.dalrerix.yoclubs.common;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalrerix.yoclubs.model.GeoPoint;

public class LocationHelper implements OnGetGeoCoderResultListener, OnGetPoiSearchResultListener{
	@Override
	public void onGetPoiResult(PoiResult result) {
		// Keeps only the most recent search result, replacing any earlier one; getPoiResult
		// returns it.
		poiResult = result;
	}
	
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// On an error or a null result, the earlier city, province and district are kept.
		if(result==null || result.error!=ERRORNO.NO_ERROR) {
			
		} else if(result.getAddressDetail()!=null) {
			ReverseGeoCodeResult.AddressComponent comp = result.getAddressDetail();
			this.city = comp.city;
			this.province = comp.province;
			this.district = comp.district;
		}
	}
	
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}
	
	/**
	 * Package-private so the nearby listener can start searches with them.
	 */
	PoiSearch poiSearch=null;
	GeoCoder geoCoder = null;
	private PoiResult poiResult=null;
	private String city = null;
	private String district = null;
	private String province = null;
	
	private Context context=null;
	private LocationClient locationClient=null;
	/**
	 * Written by both location listeners; holds the latest fix, or null before the first one.
	 */
	GeoPoint location=null;
	
	public LocationHelper(Context context){
		this.context = context;
		
		// The SDK is initialized with the context before the search and geocoder objects are
		// created from it.
		SDKInitializer.initialize(context);
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
	}
	
	private LocationClient ensureLocationClient() {
		// Built once and reused, so every request shares one client and its battery-saving
		// options.
		if(locationClient==null) {
			locationClient = new LocationClient(context.getApplicationContext());
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationMode.Battery_Saving);
			option.setProdName("YoClubs");
			locationClient.setLocOption(option);
		}
		
		return locationClient;
	}
	
	public void release() {
		if(poiSearch!=null) {
			poiSearch.destroy();
		}
    	
    	if(geoCoder!=null) {
    		geoCoder.destroy();
    	}
	}
	
	public void locate(final LocationCallback callback) {
    	LocationClient locationClient = ensureLocationClient();
    	// The client is started only if it is stopped, so a running client is not restarted.
    	if(!locationClient.isStarted()) {
    		locationClient.start();
    	}
    	
    	// Each call registers a new listener, which unregisters itself after its first fix.
    	BDLocationListener onLocate = new LocateOnceListener(this, callback, locationClient);
    	locationClient.registerLocationListener(onLocate);
    	locationClient.requestLocation();
	}
	
	// Return the latest search result
	public PoiResult getPoiResult() {
		return poiResult;
	}
	
	// Search nearby
	public void searchNearby() {
		LocationClient locationClient = ensureLocationClient();
		
		// This listener stops the client once it has a fix, then starts the searches.
		BDLocationListener onLocate = new NearbySearchListener(this, locationClient);
		locationClient.registerLocationListener(onLocate);
		locationClient.start();
	}

}
