/*
 * Feeds the status posts of one training through BaseFeed. The feed is named "training_statuses",
 * its path holds the training id, its item array is "statuses" and StatusParser turns each item
 * into a shared Status. refresh fetches newer pages and loadMore older ones, up to count items
 * each.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.sync.BaseFeed;

public class TrainingStatusesLoader extends BaseFeed {
	final Training training;

	public TrainingStatusesLoader(Training training, ApplicationEx context,
			ModelStore repository) {
		super(context, "training_statuses", "/training/"
				+ training.trainingId + "/statuses",
				"statuses", new StatusParser(repository));
		this.training = training;
	}

	public void refresh(int count, ListResponseCallback callback) {
		super.fetchNewer(count, callback);
	}
	public void loadMore(int count, ListResponseCallback callback) {
		super.fetchOlder(count, callback);
	}
}
