/*
 * Connects the search box to the name search: any text change clears the results and the page
 * count, and a submit stores the query, drops focus and requests the current page, which a text
 * change has reset to 0.
 */
package com.dalrerix.yoclubs.search;

import android.widget.SearchView;

import org.json.JSONException;

class SearchQueryListener implements SearchView.OnQueryTextListener {

	final ClubSearchByNameFragment fragment;
	
	SearchQueryListener(ClubSearchByNameFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onQueryTextChange(String newText) {
		fragment.resetSearch();
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String submitted) {
		fragment.query = submitted;
		fragment.searchView.clearFocus();
		try {
			fragment.searchClubByName();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	

}
