/*
 * Lists clubs near the device location, 20 per request, loaded by tapping load more. refresh
 * locates the device and loads a head page that replaces clubs; loadMore locates first only if
 * there is no fix yet, then loads a tail page that appends. Paging goes by distance: each reply
 * stores its largest distance in maxDistance, and the next request starts from it and lists the
 * ids of clubs already shown at exactly that distance. An empty list on resume shows a progress
 * dialog that NearClubsCallback dismisses.
 */
package com.dalrerix.yoclubs.search;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.GeoPoint;
import com.dalrerix.yoclubs.ui.BaseFragment;
import com.dalrerix.yoclubs.ui.LoadMode;
import com.dalrerix.yoclubs.ui.MenuHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearClubFragment extends BaseFragment {
	ApplicationEx app;
	List clubs = new ArrayList();
	/**
	 * Null until a location callback stores a fix; requestNearClubs reads it, so a fix must be
	 * stored before any request.
	 */
	GeoPoint location = null;
	private final int pageSize = 20;
	/**
	 * Zero means start from the nearest club; set from each reply's maxDist and reset to 0 by head
	 * loads and location retries.
	 */
	double maxDistance = 0;			// store temporarily
	ProgressDialog progressDialog = null;
	
	private SearchClubAdapter adapter;
	
	private void requestNearClubs(int count, ListResponseCallback callback)
			throws JSONException {
		// parameters containing lat, lon, minDist, num, ids
		JSONObject jObject = new JSONObject();
		jObject.put("lat", location.getLatitude());
		jObject.put("lon", location.getLongitude());
		// minDist is the last reply's maxDist, or 0 for a first page.
		jObject.put("minDist", maxDistance);
		jObject.put("num", count);
		Log.v("ClubSearchFragment", "request: " + jObject.toString());

		// Past the first page, clubs shown at exactly the boundary distance are listed in ids.
		// Example: if the last page ended at 1.5 and two shown clubs sit at 1.5, both ids are
		// sent; with no match the ids key is left out.
		if (maxDistance > 0) {
			JSONArray idsArray = new JSONArray();
			for (Iterator iterator = clubs.iterator(); iterator
					.hasNext();) {
				SearchResult clubResult = (SearchResult) iterator.next();
				if (clubResult.distance == maxDistance) {
					idsArray.put(clubResult.club.getClubId());
				}
			}

			if (idsArray.length() > 0) {
				jObject.put("ids", idsArray);
			}
		}

		app.getServiceManager().postJson("/search/near/clubs", jObject,
				new NearClubsCallback(this, callback));
	}

	final void refreshAdapter() {
		adapter.setResults(clubs);
		adapter.notifyDataSetChanged();
	}
	
	final void loadHeadPage() {
		Log.d("ClubSearchFragment", "searchNearHead");
		maxDistance = 0;
		try {
			requestNearClubs(pageSize, new NearHeadCallback(this));
		} catch (JSONException e) {
			e.printStackTrace();
			dismissLoading();
		}
	}

	final void loadTailPage() {
		Log.d("ClubSearchFragment", "searchNearTail");

		try {
			requestNearClubs(pageSize, new NearTailCallback(this));
		} catch (JSONException e) {
			e.printStackTrace();
			// setHasMore(true) keeps load more available so the user can try again.
			setHasMore(true);
		}
	}			
	
	@Override
	public void refresh() {
		super.refresh();
		app.getLocationHelper().locate(
				new LocationFirstCallback(this));
	}

	@Override
	public void loadMore() {
		super.loadMore();
		if (location == null) {
			app.getLocationHelper().locate(
					new LocationRetryCallback(this));
		} else {
			loadTailPage();
		}
	}

	// control how the pulley list load data
	@Override
	protected LoadMode getLoadMode() {
		return LoadMode.Click_load;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app = (ApplicationEx)getActivity().getApplication();
		adapter = new SearchClubAdapter(getActivity());
		setAdapter(adapter);
	}	

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// set the menu file to add items
		inflater.inflate(R.menu.club_search, menu);

		// to turn to search page
		MenuItem searchItem = menu.findItem(R.id.action_search_by_name);
		MenuHelper.setupMenuItem(getActivity(), searchItem, new OpenSearchClickListener(this));
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = super.onCreateView(inflater, container, savedInstanceState);
		setHasOptionsMenu(true);
		getActivity().setTitle("附近的俱乐部");

		setOnItemClickListener(new NearClubClickListener(this));

		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ClubSearchFragment");
		Log.v("ClubSearchFragment", "onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ClubSearchFragment");
		// Only an empty list triggers a reload behind a progress dialog; a list kept across a
		// pause just turns load more back on.
		if (clubs == null || clubs.size() == 0) {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("加载中...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
			refresh();
		}else {
			setHasMore(true);
		}

		Log.v("ClubSearchFragment", "onResume");
		
	}

}
