/*
 * Turns one JSON list entry into an item; null means the entry is skipped.
 */
package com.dalrerix.yoclubs.sync;

import org.json.JSONObject;

public interface PageParser {
	
	Object parse(JSONObject json);

}
