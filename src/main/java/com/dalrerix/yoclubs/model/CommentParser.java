/*
 * Adapts ClubComment.fromJson to the PageParser interface. A malformed item yields null instead of
 * an exception, and unlike ClubApplicationParser nothing is put in the store.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.yoclubs.sync.PageParser;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentParser implements PageParser {

    private ModelStore store;

    public CommentParser(ModelStore store) {
        this.store = store;
    }

    public ClubComment parseComment(JSONObject json) {
        ClubComment item = null;
        try {
            item = ClubComment.fromJson(this.store, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public Object parse(JSONObject json) {
        return parseComment(json);
    }
}
