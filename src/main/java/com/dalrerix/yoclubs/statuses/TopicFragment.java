/*
 * Lists the statuses of one topic. The topic id comes in as a fragment argument and becomes the
 * title, and the text after its first "#" is the topic word given to TopicLoader. The refresh and
 * load-more callbacks fill topicItems, which StatusListAdapter shows, then call refreshList to
 * redraw.
 */
package com.dalrerix.yoclubs.statuses;

import android.os.Bundle;
import android.util.Log;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.ModelStore;
import com.dalrerix.yoclubs.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseFragment{
	
	public static String ARG_TOPIC = "topic";
	public static String TAG = "TopicsFragment";

	List topicItems = new ArrayList();
	private TopicLoader topicLoader;
	private AccountManager service;
	private String topicId;
	private StatusListAdapter adapter;

	public static TopicFragment newInstance(String id) {
		Bundle args = new Bundle();
		args.putString(ARG_TOPIC, id);
		TopicFragment fragment = new TopicFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		topicId = getArguments().getString(ARG_TOPIC);
		
		getActivity().setTitle(topicId);
		
		ApplicationEx app = (ApplicationEx) getActivity().getApplication();
		ModelStore ac = app.getModelStore();

		service = app.getServiceManager();
		// topicId needs a "#" followed by text: "#run#" splits to ["", "run"], giving "run".
		String topicword = topicId.split("#")[1];
		Log.v(TAG, topicword);
		topicLoader = new TopicLoader(this, app, ac, topicword);
		adapter = new StatusListAdapter(getActivity(), topicItems);
		setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only an empty list triggers a fetch on resume; a non-empty one is left as it is.
		if (topicItems.size() == 0)
			refresh();
	}

	@Override
	public void refresh() {
		super.refresh();
		topicLoader.loadFirstPage(10, new TopicRefreshCallback(this));
	}

	@Override
	public void loadMore() {
		super.loadMore();
		topicLoader.loadNextPage(10, new TopicLoadMoreCallback(this));
	}

	final void refreshList() {
		adapter.notifyDataSetChanged();
	}
	

}
