/*
 * Adapts ActivityItem.fromJson to PageParser for one store; malformed JSON prints the stack trace
 * and yields null for that item instead of throwing.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.yoclubs.sync.PageParser;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityItemParser implements PageParser {
    private ModelStore store;

    public ActivityItemParser(ModelStore store) {
        this.store = store;
    }

    @Override
    public ActivityItem parse(JSONObject obj) {

        try {
            return ActivityItem.fromJson(store, obj);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
