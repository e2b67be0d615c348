/*
 * Holds the user, approver and application ids from an event's "overview" object. parse returns
 * null unless both "user_id" and "appl_id" are present, and "approver_id" is optional. A null
 * overview makes ClubHomeSync skip queueing that event as a join and skip its notification.
 */
package com.dalrerix.yoclubs.sync;

import org.json.JSONException;
import org.json.JSONObject;

public class EventOverview {
    String userId;
    String approverId;
    String applId;

    public EventOverview(String _userId, String _applId) {
        userId = _userId;
        applId = _applId;
    }

    public static EventOverview parse(JSONObject jo) {
        EventOverview e = null;

        try {
            // A missing key gives null rather than an exception; a JSONException after the object
            // is built is printed, and the partly filled object is returned.
            if (jo.has("user_id") && jo.has("appl_id")) {
                String userId = jo.getString("user_id");
                String applId = jo.getString("appl_id");
                e = new EventOverview(userId, applId);
                if (jo.has("approver_id")) {
                    e.approverId = jo.getString("approver_id");
                }
            }
        }
        catch(JSONException w) {
            w.printStackTrace();
        }
        return e;
    }
}
