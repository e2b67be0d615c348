/*
 * One game timeline event. key orders and pages the events, game is the id that getUrl returns,
 * and eventCode holds the ev value.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.UrlSource;

public class GameEvent  implements UrlSource, KeyedItem {
	String game;
	String key;
	int eventCode;
	
	public GameEvent (String key) {
		this.key = key;
	}

	@Override
	public int compareKey(KeyedItem other) {
		return key.compareToIgnoreCase(other.getKey());
	}

	@Override
	public String getUrl() {
		return this.game;
	}

	@Override
	public String getKey() {
		return this.key;
	}
}
