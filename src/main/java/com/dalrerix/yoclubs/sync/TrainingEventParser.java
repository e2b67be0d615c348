/*
 * Builds a TrainingEvent from one timeline JSON object. It returns null only when _id is missing;
 * a missing ev or training leaves a partly filled event.
 */
package com.dalrerix.yoclubs.sync;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingEventParser implements PageParser {
	
	public TrainingEvent parseEvent(JSONObject json) {
		TrainingEvent ce = null;
		try {
			String key = json.getString("_id");
			ce = new TrainingEvent(key);
			ce.eventCode = json.getInt("ev");
			ce.training = json.getString("training");
			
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
