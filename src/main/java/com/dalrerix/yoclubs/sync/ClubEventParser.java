/*
 * Turns one JSON object from the club feed into a ClubEvent. Null input gives null; "_id", "ev"
 * and "club" are required, and "overview" is optional.
 */
package com.dalrerix.yoclubs.sync;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubEventParser implements PageParser{

    public ClubEvent parseEvent(JSONObject jo) {
        ClubEvent e = null;
        if (null == jo) return e;
        try {
            // Once the event exists, a later missing key is printed and the partly filled event is
            // returned; for example, a missing "club" leaves clubId null.
            e = new ClubEvent(jo.getString("_id"));
            e.eventType = jo.getInt("ev");
            e.clubId = jo.getString("club");
            if (jo.has("overview")) {
                e.overview = EventOverview.parse(jo.getJSONObject("overview"));
            }
        }
        catch(JSONException w) {
            w.printStackTrace();
        }
        return e;
    }
    @Override
    public Object parse(JSONObject jo) {
        return parseEvent(jo);
    }
}
