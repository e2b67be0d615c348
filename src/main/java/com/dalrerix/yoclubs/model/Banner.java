/*
 * Parses banner entries, each an image and a link URL, from server JSON, either one object at a
 * time or a whole array.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.yoclubs.common.DateFormats;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Banner {

    private String id;
    private String image;
    private String url;
    private Date date;

    public Banner(String id) {
        this.id = id;
    }

    /**
     * Only _id is required; the other keys are optional and stay null when absent. All three date
     * keys write the same field, so the date kept is dead_at if present, else updated_at, else
     * created_at.
     */
    public static Banner parse(JSONObject json) throws JSONException {
        String id = json.getString("_id");
        Banner banner = new Banner(id);

        if (json.has("image")) {
            banner.image = json.getString("image");
        }
        if (json.has("url")) {
            banner.url = json.getString("url");
        }
        if (json.has("created_at")) {
            banner.date = DateFormats.parseIso(json.getString("created_at"));
        }
        if (json.has("updated_at")) {
            banner.date = DateFormats.parseIso(json.getString("updated_at"));
        }
        if (json.has("dead_at")) {
            banner.date = DateFormats.parseIso(json.getString("dead_at"));
        }
        return banner;
    }

    /**
     * Keeps the array order, and one malformed entry makes the whole call throw.
     */
    public static List parseList(JSONArray json) throws JSONException {
        List<Banner> banners = new ArrayList<Banner>();
        for (int i = 0; i < json.length(); i++) {
            banners.add(Banner.parse(json.getJSONObject(i)));
        }
        return banners;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
