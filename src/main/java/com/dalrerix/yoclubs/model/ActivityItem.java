/*
 * A keyed feed entry parsed from JSON whose optional "status", "game", "club" and "training"
 * objects are built through the shared ModelStore. Absent keys leave those fields null, and
 * "extra" defaults to 0. The "_id" value is both the key and the basis of a case-insensitive
 * comparison used for ordering.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.yoclubs.sync.KeyedItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityItem implements KeyedItem {
    private String id;

    private Status status;
    private Game game;
    private Training training;
    private Club club;

    private int extra = 0;

    public ActivityItem(String id) {
        this.id = id;
    }

    public static ActivityItem fromJson(ModelStore store, JSONObject obj) throws JSONException {

        // getString throws JSONException when "_id" is missing, so an entry without an id fails to
        // parse as a whole.
        String id = obj.getString("_id");

        ActivityItem net = new ActivityItem(id);

        if(obj.has("status"))
            net.status = Status.fromJson(store, obj.getJSONObject("status"));

        if(obj.has("game"))
            net.game = Game.load(store, obj.getJSONObject("game"));

        if(obj.has("club"))
            net.club = Club.fromJson(store, obj.getJSONObject("club"));

        if(obj.has("training"))
            net.training = Training.fromJson(store, obj.getJSONObject("training"));

        if(obj.has("extra"))
            net.extra = obj.getInt("extra");

        return net;
    }

    @Override
    public int compareKey(KeyedItem kv) {
        // The comparison ignores case, so keys "AB" and "ab" compare as equal.
        return id.compareToIgnoreCase(kv.getKey());
    }

    public Status getStatus() { return status; }

    @Override
    public String getKey() {
        return id;
    }

    public Game getGame() {
        return game;
    }

    public Training getTraining() {
        return training;
    }

    public Club getClub() {
        return club;
    }

    public int getExtra() {
        return extra;
    }
}
