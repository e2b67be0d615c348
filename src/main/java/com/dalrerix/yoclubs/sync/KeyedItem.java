/*
 * An item with a string key that orders it against other items.
 */
package com.dalrerix.yoclubs.sync;

public interface KeyedItem {
	int compareKey(KeyedItem other);

	String getKey();

}
