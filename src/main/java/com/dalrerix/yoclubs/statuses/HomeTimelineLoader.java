/*
 * Pages the home timeline through BaseFeed from "/statuses/home_timeline", parsing entries with an
 * ActivityItemParser over the given ModelStore; loadFirstPage asks BaseFeed for newer entries and
 * loadNextPage for older ones, each reply going to the given handler.
 */
package com.dalrerix.yoclubs.statuses;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.sync.BaseFeed;
import com.dalrerix.yoclubs.model.ActivityItemParser;
import com.dalrerix.yoclubs.model.ModelStore;

public class HomeTimelineLoader extends BaseFeed{

	StatusFragment fragment;
	
	public HomeTimelineLoader(StatusFragment fragment, ApplicationEx app, ModelStore ac){
		super(app, "my_status", "/statuses/home_timeline", "statuses", new ActivityItemParser(ac));
		this.fragment = fragment;
	}
	
	public void loadFirstPage(int count, ListResponseCallback handler){
		super.fetchNewer(count, handler);
	}
	
	
	public void loadNextPage(int count, ListResponseCallback handler){
		super.fetchOlder(count, handler);
	}
}
