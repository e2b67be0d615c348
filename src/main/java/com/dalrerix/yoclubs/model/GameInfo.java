/*
 * A game summary parsed from JSON, with optional sport, ISO-parsed dates, address, a two-value
 * location, and host and guest clubs with their scores. Keys absent from the JSON leave the object
 * fields null and the scores at 0. Both clubs are built through Club.fromJson with the given
 * store, and each score is read from inside that club's own object.
 */
package com.dalrerix.yoclubs.model;

import java.util.Date;

import com.dalrerix.yoclubs.common.DateFormats;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameInfo {
    private String id;

    public Date updatedAt;
    public Date date;
    public String sport;
    public Double[] location;
    public String address;

    public Club host;
    public Club guest;

    public int hostScore = 0;
    public int guestScore = 0;

    public GameInfo(String id) {
        this.id = id;
    }

    public static GameInfo fromJson(ModelStore store, JSONObject obj) throws JSONException {

        // A missing "_id" throws JSONException and aborts the whole parse.
        String id = obj.getString("_id");

        GameInfo net = new GameInfo(id);

        if (obj.has("sport")) {
			net.sport = obj.getString("sport");
		}

        if (obj.has("updated_at")) {
            net.updatedAt = DateFormats.parseIso(obj.getString("updated_at"));
        }

        if (obj.has("date")) {
            net.date = DateFormats.parseIso(obj.getString("date"));
        }

        if (obj.has("address"))
            net.address = obj.getString("address");

        // Once non-empty, "loc" must hold at least two numbers: [a, b] becomes location {a, b}, an
        // empty array leaves location null, and a one-element array throws at getDouble(1).
        if (obj.has("loc") && obj.getJSONArray("loc").length() > 0 ){
            JSONArray loc = obj.getJSONArray("loc");
            net.location = new Double[2];
            net.location[0] = loc.getDouble(0);
            net.location[1] = loc.getDouble(1);
        }

        if (obj.has("host")) {
            JSONObject hostJson = obj.getJSONObject("host");
            if (hostJson != null) {
                net.host = Club.fromJson(store, hostJson);
                
                // For example, "host": {"_id": …, "score": 3} sets hostScore to 3, while a host
                // without "score" keeps 0.
                if (hostJson.has("score")) {
					net.hostScore = hostJson.getInt("score");
				}
            }
        }

        if (obj.has("guest")) {
            JSONObject guestJson = obj.getJSONObject("guest");
            if (guestJson != null) {
                net.guest = Club.fromJson(store, guestJson);

                if (guestJson.has("score")) {
					net.guestScore = guestJson.getInt("score");
				}
            }
        }
        return net;
    }

    public String getId() {
        return id;
    }
}
