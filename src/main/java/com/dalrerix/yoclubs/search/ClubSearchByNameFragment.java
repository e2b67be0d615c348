/*
 * Searches clubs by name in pages of 20. A submitted query is posted to /search/name/clubs with
 * the current page number, and NameSearchCallback appends the matches to clubs and then pushes
 * that list into the adapter. A text change clears the list and the page count, and the automatic
 * load-more mode calls loadMore, which asks for the next page. The search view, application,
 * adapter and item click handler are all set up once the activity exists.
 */
package com.dalrerix.yoclubs.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.ui.BaseFragment;
import com.dalrerix.yoclubs.ui.LoadMode;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubSearchByNameFragment extends BaseFragment {
	/**
	 * Zero-based page sent with each request; resetSearch sets it back to 0 and loadMore advances
	 * it.
	 */
	private int page = 0;
	SearchView searchView;
	ApplicationEx app;
	String query = null;
	List clubs = new ArrayList();

	private SearchClubAdapter adapter;

	final void resetSearch() {
		page = 0;
		clubs.clear();
		adapter.notifyDataSetChanged();
		setHasMore(false, "");
	}


	final void refreshAdapter() {			
		adapter.setResults(clubs);
		adapter.notifyDataSetChanged();
	}

	final void searchClubByName() throws JSONException {
		Log.v("NameSearchClubFragment", "searchClubByName");

		JSONObject jObject = new JSONObject();
		jObject.put("name", query);
		jObject.put("count", 20);
		jObject.put("page", page);

		app.getServiceManager().postJson("/search/name/clubs",
				jObject, new NameSearchCallback(this));
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_search,
				container, false);

		Log.d("NameSearchClubFragment", "inflateview");
		return view;
	}

	@Override
	public void loadMore() {
		super.loadMore();
		// The page is advanced before the request, so the first load-more after page 0 asks for
		// page 1.
		page++;
		try {
			searchClubByName();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// control how the pulley list load data
	@Override
	protected LoadMode getLoadMode() {
		return LoadMode.Auto_load;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The view exists by this point, so lookups are done here rather than in createContentView.
		searchView = (SearchView) getView().findViewById(
				R.id.searchView);

		searchView.setOnQueryTextListener(new SearchQueryListener(this));

		// The application supplies the service manager used by searchClubByName and the model
		// store that NameSearchCallback uses to parse clubs.
		app = (ApplicationEx) getActivity().getApplication();
		adapter = new SearchClubAdapter(getActivity());
		setAdapter(adapter);

		setOnItemClickListener(new ClubClickListener(this));


	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("NameSearchClubFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NameSearchClubFragment");
	}
}
