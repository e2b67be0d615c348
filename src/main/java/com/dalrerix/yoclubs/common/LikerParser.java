/*
 * Adapts liker parsing to the page reader's parser interface, turning each JSON object into a
 * Liker.
 */
package com.dalrerix.yoclubs.common;

import com.dalrerix.yoclubs.model.ModelStore;
import com.dalrerix.yoclubs.sync.PageParser;

import org.json.JSONException;
import org.json.JSONObject;

public class LikerParser implements PageParser{
    private ModelStore userFactory;

    public LikerParser(ModelStore userFactory) {
        super();
        this.userFactory = userFactory;
    }

    @Override
    public Liker parse(JSONObject json) {
        Liker liker = null;

        try {
            liker = Liker.fromJson(userFactory, json);
        } catch (JSONException e) {
            // A malformed object is logged and gives null instead of throwing.
            e.printStackTrace();
        }
        
        return liker;
    }
}
