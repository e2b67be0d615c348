/*
 * Parses a single comment on a club item, with its author and an optional reply target, and orders
 * comments by id. Unlike applications, fromJson builds a new instance on every call, while the
 * embedded users go through User.fromJson with the parent store.
 */
package com.dalrerix.yoclubs.model;

import android.util.Log;

import com.dalrerix.http.UrlSource;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.sync.KeyedItem;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubComment implements UrlSource, KeyedItem {

    final private String id;

    private User user;
    private String text;
    private String replyTo;
    private User replyUser;
    private Date createdAt;

    /**
     * Only _id is required, and each other key stays null when absent. user and reply_user are
     * full user objects, while reply_to is kept as a plain string.
     */
    public static ClubComment fromJson(ModelStore store, JSONObject data) throws JSONException {
        String id = data.getString("_id");
        Log.d("Comment", "comment json is " + data.toString());
        ClubComment instance = new ClubComment(id);
        if (data.has("user")) {
            JSONObject jUser = data.getJSONObject("user");
            instance.user = User.fromJson(store.getParent(), jUser);
        }
        if (data.has("text")) {
            instance.text = data.getString("text");
        }
        if (data.has("reply_to")) {
            instance.replyTo = data.getString("reply_to");
        }
        if (data.has("reply_user")) {
            instance.replyUser = User.fromJson(store.getParent(),
                    data.getJSONObject("reply_user"));
        }
        if (data.has("created_at")) {
            instance.createdAt = DateFormats.parseIso(data.getString("created_at"));
        }
        return instance;
    }

    public ClubComment(String id) {
        this.id = id;
    }

    /**
     * Compares ids without regard to case, so "C9" and "c9" compare as equal.
     */
    @Override
    public int compareKey(KeyedItem other) {
        return this.id.compareToIgnoreCase(other.getKey());
    }

    @Override
    public String getUrl() {
        return this.id;
    }

    @Override
    public String getKey() {
        return this.id;
    }

    public String getText() {
        return this.text;
    }

    public User getReplyUser() {
        return this.replyUser;
    }

    public User getUser() {
        return this.user;
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }
}
