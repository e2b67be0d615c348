/*
 * Feeds the comments of one training through BaseFeed. The feed is named "training_comments", its
 * path holds the training id, its item array is "comments" and CommentParser builds the items.
 * refresh pulls newer pages and loadMore older ones, up to count items each.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.sync.BaseFeed;

public class TrainingCommentsLoader extends BaseFeed{
	final Training training;
	public TrainingCommentsLoader(Training training,ApplicationEx context, ModelStore repository) {
		super(context, "training_comments", "/training/" + training.trainingId + "/comments_timeline", "comments", new CommentParser(repository));
		this.training = training;
	}
	public void refresh(int count, ListResponseCallback callback){
		super.fetchNewer(count, callback);
	}
	public void loadMore(int count, ListResponseCallback callback){
		super.fetchOlder(count, callback);
	}

}
