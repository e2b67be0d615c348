package com.dalrerix.yoclubs.club;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.model.Club;

/**
 * Callback for refreshing a club the list marked as new. Once the club arrives the list is redrawn.
 */
class  MyClubsCallback extends CancellableTask{
	final MyClubsAdapter adapter;
	MyClubsCallback(MyClubsAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	
	public void onClubLoaded(Club item) {
		adapter.notifyDataSetChanged();
	}


	@Override
	public void onResponse(Object obj) {
		onClubLoaded((Club)obj);
		
	}
	
}
