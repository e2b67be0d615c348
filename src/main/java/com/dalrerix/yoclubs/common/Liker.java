/*
 * Pairs a user with the time that user liked a status, built from one JSON object that holds both
 * the user's fields and the like time. The user is taken from the model store by id and then has
 * the same JSON applied.
 */
package com.dalrerix.yoclubs.common;

import android.util.Log;

import com.dalrerix.yoclubs.model.ModelStore;
import com.dalrerix.yoclubs.model.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user liked the status with a timestamp.
 */

public class Liker implements HasUser {

    /**
     * Shared comparator that orders likers by like time.
     */
    public static Comparator<Liker> LIKED_AT_COMPARATOR = new LikedAtComparator();

    public User user;
    public Date likedAt;

    public Liker(User user, Date likedAt) {
        this.user = user;
        this.likedAt = likedAt;
    }

    public static Liker fromJson(ModelStore factory, JSONObject json)
            throws JSONException {
        Liker liker = null;

        // "_id" is required; if it is missing, a JSONException is thrown.
        User user = factory.getUser(json.getString("_id")).applyJson(json);
        
        Date likedAt = null;
        // liked_at is optional; if it is missing or cannot be parsed, likedAt stays null.
        if(json.has("liked_at"))
            likedAt = DateFormats.parseIso(json.getString("liked_at"));

        liker = new Liker(user, likedAt);

        return liker;
    }

    public static List listFromJson(ModelStore factory, JSONArray arr)
            throws JSONException {
        List likers = new ArrayList();

        // Logs the whole array at verbose level on every call.
        Log.v("getLikersFromJson", arr.toString());

        for (int i = 0; i < arr.length(); i++) {
            // An element that is not an object throws, and no partial list is returned.
            JSONObject json = arr.getJSONObject(i);
            Liker liker = fromJson(factory, json);
            likers.add(liker);
        }

        return likers;
    }

    @Override
    public User getUser() {
        return user;
    }
}
