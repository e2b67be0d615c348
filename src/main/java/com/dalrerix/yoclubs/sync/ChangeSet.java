/*
 * Sorts items into two maps keyed by string so that each key ends up in at most one map. That map
 * holds the item whose key compares greatest across both maps.
 */
package com.dalrerix.yoclubs.sync;

import java.util.HashMap;
import java.util.Map;

public class ChangeSet {
	private HashMap first;
	private HashMap second;
	
	public ChangeSet() {
		this.first = new HashMap();
		this.second = new HashMap();
	}
	
	private void mergeEntry(String key, KeyedItem item, Map map, Map other) {
		KeyedItem old = (KeyedItem)map.get(key);
		KeyedItem dup = (KeyedItem)other.get(key);
		if (old == null) {
			map.put(key, item);
			old = item;

		} else if (old.compareKey(item) < 0) {
			map.put(key, item);
			old = item;
		} 
		
		// A tie keeps the entry just written. For example, putFirst with key "b", while the other
		// map holds "a" for the same key, removes the other map's entry.
		if (dup != null) {
			if (old.compareKey(dup) < 0) {
				map.remove(key);
			} else {
				other.remove(key);
			}
		}
	}
	
	HashMap getFirst() {
		return this.first;
	}
	
	public void putFirst(String key, KeyedItem item) {
		mergeEntry(key, item, this.first, this.second);
	}

	HashMap getSecond() {
		return this.second;
	}
	
	public void putSecond(String key, KeyedItem item) {
		mergeEntry(key, item, this.second, this.first);
	}

}
