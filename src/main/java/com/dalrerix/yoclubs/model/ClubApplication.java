/*
 * Tracks who sent one join request, for which club, its message and its approve/reject status.
 * approve and reject each send their request through a new ApplicationActionHelper, whose callback
 * writes the new status back.
 */
package com.dalrerix.yoclubs.model;

import android.content.Context;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.UrlSource;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.sync.KeyedItem;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to join a club. Instances are shared through the store's application map, and fromJson
 * updates them in place.
 */
public class ClubApplication implements UrlSource, KeyedItem {

    final private String id;

    private User user;
    Club club;
    private String text;
    private Date createdAt;

    /**
     * 1: approved 2: rejected
     */
    private int status;

    /**
     * user and club are required and are resolved by id through the parent store. text, stat and
     * created_at are optional, and when one is missing the instance keeps its earlier value.
     */
    public static ClubApplication fromJson(ModelStore store, JSONObject data) throws JSONException {
        ClubApplication instance = store.getApplication(data.getString("_id"));
        instance.user = store.getParent().getUser(data.getString("user"));
        instance.club = store.getParent().getClub(data.getString("club"));
        if (data.has("text")) {
            instance.text = data.getString("text");
        }
        if (data.has("stat")) {
            instance.status = data.getInt("stat");
        }
        if (data.has("created_at")) {
            instance.createdAt = DateFormats.parseIso(data.getString("created_at"));
        }
        return instance;
    }

    public ClubApplication(String id) {
        this.id = id;
    }

    /**
     * Compares ids without regard to case, so "A1" and "a1" compare as equal.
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

    /**
     * Sends action 0, which is approve. Each call builds a new helper and so a new progress
     * dialog.
     */
    public void approve(Context context, CancellableTask actionCallback) {
        new ApplicationActionHelper(this, context).send(0, actionCallback);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Sends action 1, which is reject.
     */
    public void reject(Context context, CancellableTask actionCallback) {
        new ApplicationActionHelper(this, context).send(1, actionCallback);
    }

    public User getUser() {
        return this.user;
    }

    public Club getClub() {
        return this.club;
    }

    public String getText() {
        return this.text;
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public int getStatus() {
        return this.status;
    }
}
