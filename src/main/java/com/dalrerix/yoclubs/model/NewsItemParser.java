/*
 * Adapts NewsItem.fromJson to PageParser for one store; malformed JSON prints the stack trace and
 * yields null for that item.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.yoclubs.sync.PageParser;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsItemParser implements PageParser {
    private ModelStore store;

    public NewsItemParser(ModelStore store) {
        this.store = store;
    }

    @Override
    public NewsItem parse(JSONObject obj) {

        try {
            return NewsItem.fromJson(store, obj);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
