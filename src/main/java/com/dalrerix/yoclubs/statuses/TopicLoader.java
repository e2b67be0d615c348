/*
 * Pages statuses for one topic through BaseFeed, parsing each with a StatusParser over the given
 * ModelStore; loadFirstPage asks for newer entries and loadNextPage for older ones.
 */
package com.dalrerix.yoclubs.statuses;

import android.net.Uri;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.sync.BaseFeed;
import com.dalrerix.yoclubs.model.ModelStore;
import com.dalrerix.yoclubs.model.StatusParser;

public class TopicLoader extends BaseFeed{

	TopicFragment fragment;
	
	/**
	 * The topic word goes into the request path, encoded; items parse as Status objects.
	 */
	public TopicLoader(TopicFragment fragment, ApplicationEx app, ModelStore mstore, String topicword){
		// Uri.encode turns a space into "%20", so the word "a b" requests "/statuses/topic/a%20b".
		super(app, "topic_status", "/statuses/topic/"+ Uri.encode(topicword), "statuses", new StatusParser(mstore));
		this.fragment = fragment;
	}
	
	public void loadFirstPage(int count, ListResponseCallback handler){
		super.fetchNewer(count, handler);
	}
	
	 
	public void loadNextPage(int count,ListResponseCallback handler){
		super.fetchOlder(count, handler);
	}
}
