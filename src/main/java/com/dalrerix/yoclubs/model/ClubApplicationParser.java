/*
 * Turns one page item into a ClubApplication and registers it in the store under its key.
 * Malformed JSON returns null instead of throwing.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.yoclubs.sync.PageParser;

import org.json.JSONException;
import org.json.JSONObject;

class ClubApplicationParser implements PageParser {

    ModelStore store;

    public ClubApplicationParser(ModelStore store) {
        this.store = store;
    }

    public ClubApplication parseApplication(JSONObject json) {
        ClubApplication item = null;
        try {
            item = ClubApplication.fromJson(store, json);
            store.putApplication(item.getKey(), item);
        } catch (JSONException e) {
            e.printStackTrace();
            item = null;
        }
        return item;
    }

    @Override
    public Object parse(JSONObject json) {
        return parseApplication(json);
    }
}
