/*
 * Searches for places (points of interest) near the user and lists them. onCreate starts a
 * location client, attaches a query listener to the search view, and fills the list right away
 * from any nearby result that the shared LocationHelper already holds. Keyword-search results
 * arrive in onGetPoiResult, which dismisses the progress dialog and either shows the results or
 * shows the empty view with a cleared list. Fields such as currentLocation, city, keyword,
 * poiSearch, progressDialog and cancelled are package-visible for the listener objects built with
 * this activity.
 */
package com.dalrerix.yoclubs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalrerix.yoclubs.common.LocationHelper;

import java.util.List;

public class GroundSearchActivity extends Activity implements
		OnGetPoiSearchResultListener {

	private ListView resultList;
	private PoiAdapter resultAdapter;
	LatLng currentLocation = null;
	String city = null;
	String keyword;
	private ApplicationEx app;
	List poiResults;
	ProgressDialog progressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		emptyView = (TextView) findViewById(R.id.emptyView);

		app = (ApplicationEx) getApplication();

		searchView = (SearchView) findViewById(R.id.searchView);
		searchView.setOnQueryTextListener(new GroundSearchQueryListener(this));

		// The client runs without GPS and reports every 1000 ms to GroundSearchLocationListener
		// until onDestroy stops it.
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new GroundSearchLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(false);// 是否打开GPS
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(1000); // 设置定位间隔
		locationClient.setLocOption(option);
		locationClient.start();

		resultList = (ListView) findViewById(R.id.result_list);
		resultList.setOnItemClickListener(new PoiItemClickListener(this));
		resultAdapter = new PoiAdapter(this, this);
		resultList.setAdapter(resultAdapter);

		// Reuses the nearby search that MainActivity starts through the same helper, so the list
		// shows places before any query. A null or empty result leaves the list as the adapter
		// starts.
		LocationHelper locationHelper = app.getLocationHelper();
		if (locationHelper.getPoiResult() != null
				&& locationHelper.getPoiResult().getAllPoi() != null
				&& locationHelper.getPoiResult().getAllPoi().size() != 0) {
			poiResults = locationHelper.getPoiResult().getAllPoi();
			resultAdapter.setItems(poiResults);
			resultAdapter.notifyDataSetChanged();
		}

		poiSearch = PoiSearch.newInstance();// 创建POI检索实例
		poiSearch.setOnGetPoiSearchResultListener(this);// 设置POI检索监听者...
		
		// The dialog is only configured here. It can be cancelled by the user, and cancelling goes
		// to SearchCancelListener.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Searching...");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new SearchCancelListener(this));
	}
	private TextView emptyView;
	PoiSearch poiSearch=null;
	SearchView searchView=null;
	boolean cancelled=false;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A search still waiting for a fix stops waiting, as no fix comes once the client stops.
		cancelled = true;
		if (poiSearch != null) {
			poiSearch.destroy();
		}
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// After cancellation, late results are dropped without touching the dialog or the list.
		if(cancelled)return;
		progressDialog.dismiss();
		if (result != null && result.getAllPoi() != null
				&& result.getAllPoi().size() != 0) {
			poiResults = result.getAllPoi();
			emptyView.setVisibility(View.GONE);
			resultAdapter.setItems(poiResults);
			resultAdapter.notifyDataSetChanged();
		} else {
			emptyView.setVisibility(View.VISIBLE);
			resultAdapter.setItems(null);
			resultAdapter.notifyDataSetChanged();
		}
	}

	private LocationClient locationClient;

}
