/*
 * Lets callers page a feed toward older or newer items by page size.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.ListResponseCallback;

public interface FeedLoader {
	
	void loadOlder(int pageSize, ListResponseCallback handler);

	void loadNewer(int pageSize, ListResponseCallback handler);

}
