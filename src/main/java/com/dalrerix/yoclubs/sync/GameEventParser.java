/*
 * Builds a GameEvent from one timeline JSON object. It returns null only when _id is missing; a
 * missing ev or game leaves a partly filled event.
 */
package com.dalrerix.yoclubs.sync;

import org.json.JSONException;
import org.json.JSONObject;

public class GameEventParser implements PageParser {
	
	public GameEvent parseEvent(JSONObject json) {
		GameEvent ce = null;
		try {
			String key = json.getString("_id");
			ce = new GameEvent(key);
			ce.eventCode = json.getInt("ev");
			ce.game = json.getString("game");
			
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return ce;
	}

	@Override
	public Object parse(JSONObject json) {
		return parseEvent(json);
	}

}
