/*
 * A keyed news entry parsed from JSON, with optional creation and update dates and a type. Its
 * "_id" serves as the key, the URL and the basis of a case-insensitive comparison.
 */
package com.dalrerix.yoclubs.model;

import java.util.Date;

import com.dalrerix.http.UrlSource;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.sync.KeyedItem;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsItem implements UrlSource, KeyedItem {
    private String id;
    protected Date createdAt;
    protected Date updatedAt;
    private String type;

    private GameInfo game;

    public NewsItem(String id) {
        this.id = id;
    }

    public static NewsItem fromJson(ModelStore store, JSONObject obj) throws JSONException {

        // A missing "_id" throws JSONException, so the entry fails to parse.
        String id = obj.getString("_id");

        NewsItem net = new NewsItem(id);

        if (obj.has("updated_at")) {
            net.updatedAt = DateFormats.parseIso(obj.getString("updated_at"));
        }

        if (obj.has("created_at")) {
            net.createdAt = DateFormats.parseIso(obj.getString("created_at"));
        }

        if (obj.has("type")) {
			net.type = obj.getString("type");
		}

        // Only type "game" (any case) parses the nested game, using the parent store; an entry
        // without "type" keeps no game.
        if ("game".equalsIgnoreCase(net.type))
            net.game = GameInfo.fromJson(store.getParent(), obj.getJSONObject("game"));

        return net;
    }

    @Override
    public int compareKey(KeyedItem kv) {
        return id.compareToIgnoreCase(kv.getKey());
    }

    @Override
    public String getUrl() {
        // The URL is the id itself, with nothing added to it.
        return id;
    }

    @Override
    public String getKey() {
        return id;
    }

    public GameInfo getGame() {
        return game;
    }
}
