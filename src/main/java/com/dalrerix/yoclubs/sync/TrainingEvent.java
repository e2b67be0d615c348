/*
 * One training timeline event. key orders and pages the events, training is the id that getUrl
 * returns, and eventCode holds the ev value.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.UrlSource;

public class TrainingEvent  implements UrlSource, KeyedItem {
	String training;
	String key;
	int eventCode;
	
	public TrainingEvent(String key) {
		this.key = key;
	}

	@Override
	public int compareKey(KeyedItem other) {
		return key.compareToIgnoreCase(other.getKey());
	}

	@Override
	public String getUrl() {
		return this.training;
	}

	@Override
	public String getKey() {
		return this.key;
	}
}
